/*
 * Builds a download request whose PDF and XML flags follow the reading modes enabled in the reader
 * configuration at the moment of the call.
 */
package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository

class DownloadIssueRequestFactory(
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {
    fun create(issueId: Int, userId: Long) = DownloadIssueRequest(
        issueId = issueId,
        userId = userId,
        includePdf = readerConfigurationRepository.isPdfReadingModeEnabled,
        includeXml = readerConfigurationRepository.isTextReadingModeEnabled
    )
}
