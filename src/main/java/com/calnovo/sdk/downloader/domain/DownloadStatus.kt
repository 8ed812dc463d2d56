package com.calnovo.sdk.downloader.domain

/**
 * The download state of an issue; its ordinal is stored in issues.downloadStatus.
 */
enum class DownloadStatus {
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    DOWNLOADED
}
