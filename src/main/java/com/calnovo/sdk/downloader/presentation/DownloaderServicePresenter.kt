/*
 * Commands from the service are moved onto an IO coroutine scope. onStartDownloader uses a lock
 * and two flags so that only one runQueue loop exists; a request made during a run adds another
 * pass instead of a second loop. The listener object wraps DownloaderListenerInteractor, adds
 * screen events and notifications to some callbacks, and is passed to every downloadNext call.
 * onDestroy cancels the scope.
 */
package com.calnovo.sdk.downloader.presentation

import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository
import com.calnovo.sdk.downloader.DownloaderEngine
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor
import com.calnovo.sdk.downloader.domain.DownloaderInteractor
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor
import com.calnovo.sdk.downloader.domain.model.IssueDownload
import com.calnovo.sdk.notification.NotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs the download queue while the service lives: one issue after the other until the queue is
 * empty or the connection is lost, then stops the service. Every step reaches the app's listeners,
 * the screens' events and, when the user wants them, the notifications.
 */
class DownloaderServicePresenter(
    private val actions: DownloaderServiceContract.ServiceActions,
    private val downloaderInteractor: DownloaderInteractor,
    private val downloaderListenerInteractor: DownloaderListenerInteractor,
    private val downloadEventsInteractor: DownloadEventsInteractor,
    private val notificationRepository: NotificationRepository,
    private val publicationRepository: PublicationRepository,
    private val calnovoProPreferences: CalnovoProPreferences
) : DownloaderServiceContract.UserActionsListener {

    /**
     * With SupervisorJob, one failing coroutine does not cancel the others launched in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    /**
     * Both flags are read and written only inside synchronized(lock). running is true while a
     * runQueue loop exists, and startRequested marks that one more pass is due.
     */
    private var running = false
    private var startRequested = false

    /**
     * Delegation forwards every callback not overridden here, such as onFinished and
     * onStoryCompleted, straight to the interactor.
     */
    private val listener = object : DownloaderListener by downloaderListenerInteractor {
        override fun onIssueStarted(publicationId: Int, issueId: Int) {
            downloaderListenerInteractor.onIssueStarted(publicationId, issueId)
            event { downloadEventsInteractor.downloadStarted(publicationId, issueId) }
            notify(issueId) { notificationRepository.showDownloadProgress(issueId, publicationName(publicationId), 0) }
        }

        override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) {
            downloaderListenerInteractor.onProgressChanged(publicationId, issueId, progress, file)
            event { downloadEventsInteractor.progressChanged(publicationId, issueId, progress) }
            notify(issueId) {
                // toInt truncates, so a progress of 0.376 shows 37 and 0.999 shows 99; the bar
                // reads 100 only when progress is exactly 1.
                notificationRepository.showDownloadProgress(issueId, publicationName(publicationId), (progress * 100).toInt())
            }
        }

        override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) {
            downloaderListenerInteractor.onPdfPageCompleted(publicationId, issueId, pageIndex)
            event { downloadEventsInteractor.pdfPageCompleted(publicationId, issueId, pageIndex) }
        }

        override fun onIssueCompleted(publicationId: Int, issueId: Int) {
            downloaderListenerInteractor.onIssueCompleted(publicationId, issueId)
            event { downloadEventsInteractor.issueCompleted(publicationId, issueId) }
            notify(issueId) { notificationRepository.showDownloadCompleted(issueId, publicationName(publicationId)) }
        }

        override fun onError(publicationId: Int, issueId: Int, e: Exception) {
            downloaderListenerInteractor.onError(publicationId, issueId, e)
            // Errors, pauses and stops remove the issue's notification whatever the notification
            // setting is.
            notificationRepository.dismiss(issueId)
        }

        override fun onPause(publicationId: Int, issueId: Int) {
            downloaderListenerInteractor.onPause(publicationId, issueId)
            notificationRepository.dismiss(issueId)
        }

        override fun onIssueStopped(publicationId: Int, issueId: Int) {
            downloaderListenerInteractor.onIssueStopped(publicationId, issueId)
            notificationRepository.dismiss(issueId)
        }
    }

    override fun onStartDownloader() {
        synchronized(lock) {
            startRequested = true
            // A loop is already running. The flag set above makes that loop do one more pass
            // instead of stopping, so this request is not lost.
            if (running) return
            running = true
        }
        scope.launch { runQueue() }
    }

    override fun onDownloadIssue(download: IssueDownload, ownerId: Long) {
        scope.launch {
            // The issue is queued before the start request, so the pass that follows finds it.
            downloaderInteractor.addIssue(download, ownerId)
            onStartDownloader()
        }
    }

    override fun onCancelDownload(publicationId: Int, issueId: Int) {
        scope.launch {
            if (downloaderInteractor.cancel(publicationId, issueId)) listener.onIssueStopped(publicationId, issueId)
            // Goes on with the queue, or stops the service when nothing is left.
            onStartDownloader()
        }
    }

    override fun onDestroy() = scope.cancel()

    /**
     * Each outer pass drains the queue until downloadNext returns null or PAUSED. If no start came
     * during the pass, the loop clears running, reports onFinished and stops the service. For
     * example, an issue added mid-pass sets startRequested, so the check after that pass finds it
     * true and runs again.
     */
    private fun runQueue() {
        while (true) {
            synchronized(lock) {
                // Checking the flag and clearing running in one locked block means a concurrent
                // onStartDownloader either sets startRequested before this check or sees running
                // false and launches a new loop.
                if (!startRequested) {
                    running = false
                    listener.onFinished()
                    actions.stopService()
                    return
                }
                startRequested = false
            }
            while (true) {
                val result = downloaderInteractor.downloadNext(listener) ?: break
                // A pause ends the pass; unless a new start arrived meanwhile, the service stops
                // and the paused issue waits for the next start.
                if (result == DownloaderEngine.Result.PAUSED) break
            }
        }
    }

    private fun publicationName(publicationId: Int) = publicationRepository.getPublicationName(publicationId).orEmpty()

    /**
     * runBlocking makes the download thread wait until the suspending event call returns, so
     * events stay in step with the download.
     */
    private fun event(block: suspend () -> Unit) = runBlocking { block() }

    private fun notify(issueId: Int, show: () -> Unit) {
        // If notifications are switched off mid-download, the next update removes the issue's
        // notification.
        if (calnovoProPreferences.isNotificationsEnabled) show() else notificationRepository.dismiss(issueId)
    }
}
