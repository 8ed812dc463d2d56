package com.calnovo.app.library.presentation.model

/**
 * Where a library issue stands on the device: Remote until a download starts, Completed when the
 * reader accepted it and Downloaded once every file is stored.
 */
enum class DownloadStatus2 {
    NotDownloaded,
    Remote,
    Preparing,
    Downloading,
    Stopped,
    MobileDataNotAllowed,
    Completed,
    Downloaded,
}
