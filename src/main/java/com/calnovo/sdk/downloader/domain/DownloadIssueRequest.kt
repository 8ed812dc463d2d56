package com.calnovo.sdk.downloader.domain

/**
 * Asks the backend for an issue the user wants to download, with the formats the reader shows.
 */
data class DownloadIssueRequest(
    val issueId: Int,
    val userId: Long,
    val includePdf: Boolean,
    val includeXml: Boolean
)
