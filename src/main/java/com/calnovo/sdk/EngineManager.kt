/*
 * Gives SDK callers control of the downloader and defers any start request made while the app
 * process is in the background. From construction it observes the process lifecycle and tracks
 * foreground state in isInForeground. A start request made in the background sets
 * isStartDownloaderPending, and the next onStart carries out that deferred start once. The
 * notification Intents are only stored for callers, and status listeners are passed straight to
 * DownloadServiceInteractor.
 */
package com.calnovo.sdk

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.presentation.DownloaderListener

internal class EngineManager(
    private val downloadServiceInteractor: DownloadServiceInteractor
) : CalnovoProEngine, DefaultLifecycleObserver {

    override var downloadErrorPendingIntent: Intent? = null

    override var downloadPausedMobileDataPendingIntent: Intent? = null

    override var downloadPausedNoInternetPendingIntent: Intent? = null

    override var downloadProgressPendingIntent: Intent? = null

    override var downloadCompletedPendingIntent: Intent? = null

    /**
     * Set by a background start request and cleared by onStart or stopDownloader, so a stop issued
     * in the background also cancels the deferred start.
     */
    internal var isStartDownloaderPending = false

    /**
     * Stays false until the process lifecycle reports onStart; addObserver replays events up to
     * the current state, so this becomes true at registration if the app is already visible.
     */
    internal var isInForeground = false

    init {
        // Lifecycle observers must be added on the main thread, so this constructor has to run
        // there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
        // Clearing the flag after starting means later returns to the foreground do not start the
        // downloader again.
        if (isStartDownloaderPending) {
            downloadServiceInteractor.startDownloader()
            isStartDownloaderPending = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }

    /**
     * Example: if this is called while the app is in the background, nothing starts; the next
     * onStart calls startDownloader and clears the pending flag.
     */
    override fun startDownloader(onError: ((CalnovoException) -> Unit)?) {
        if (isInForeground) {
            downloadServiceInteractor.startDownloader()
        } else {
            isStartDownloaderPending = true
        }
    }

    override fun stopDownloader() {
        downloadServiceInteractor.stopDownloader()
        isStartDownloaderPending = false
    }

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.registerDownloaderStatus(listener)
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.unregisterDownloaderStatus(listener)
    }
}
