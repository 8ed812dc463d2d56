package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.downloader.presentation.DownloaderListener

/**
 * The issue downloader as the app drives it. The intents open the app's screen from each
 * download notification.
 */
interface CalnovoProEngine {
    var downloadErrorPendingIntent: Intent?

    var downloadPausedMobileDataPendingIntent: Intent?

    var downloadPausedNoInternetPendingIntent: Intent?

    var downloadProgressPendingIntent: Intent?

    var downloadCompletedPendingIntent: Intent?

    fun startDownloader(onError: ((CalnovoException) -> Unit)? = null)

    fun stopDownloader()

    fun registerDownloaderStatus(listener: DownloaderListener)

    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
