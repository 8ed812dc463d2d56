package com.calnovo.sdk.downloader.domain

/**
 * What a download_metadata row fetches; its ordinal is the row's type.
 */
enum class DownloadMetadataType {
    PDF_PAGE,
    AD,
    STORY,
    PDF_THUMBNAIL,
    ISSUE_CONTENT
}
