/*
 * Fans every DownloaderListener callback out to the registered listeners by posting one block to
 * the main looper. Callers on any thread therefore reach listeners on the main thread, in the
 * order they called. The copy-on-write set lets listeners register or unregister while a callback
 * is being delivered, without disturbing that pass.
 */
package com.calnovo.sdk.downloader.domain

import android.os.Handler
import android.os.Looper
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The listeners the app registered with the downloader, one set for the process. As a listener
 * itself it hands every callback to each of them on the main thread.
 */
object DownloaderListenerInteractor : DownloaderListener {

    /**
     * Duplicates are decided by equality, so registering the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<DownloaderListener>()
    /**
     * Bound to the main looper when the object is first initialised.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(listener: DownloaderListener) {
        listeners += listener
    }

    fun unregister(listener: DownloaderListener) {
        listeners -= listener
    }

    private fun dispatch(call: DownloaderListener.() -> Unit) {
        // The set is read when the posted block runs, not when dispatch is called. A listener
        // unregistered in between misses the callback, and one registered in between receives it.
        mainHandler.post { listeners.forEach(call) }
    }

    override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) =
        dispatch { onProgressChanged(publicationId, issueId, progress, file) }

    override fun onPause(publicationId: Int, issueId: Int) = dispatch { onPause(publicationId, issueId) }

    override fun onError(publicationId: Int, issueId: Int, e: Exception) = dispatch { onError(publicationId, issueId, e) }

    override fun onIssueStarted(publicationId: Int, issueId: Int) = dispatch { onIssueStarted(publicationId, issueId) }

    override fun onIssueStopped(publicationId: Int, issueId: Int) = dispatch { onIssueStopped(publicationId, issueId) }

    override fun onIssueCompleted(publicationId: Int, issueId: Int) = dispatch { onIssueCompleted(publicationId, issueId) }

    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) =
        dispatch { onAllPdfPagesCompleted(publicationId, issueId) }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) =
        dispatch { onAllStoriesCompleted(publicationId, issueId) }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) =
        dispatch { onPdfPageCompleted(publicationId, issueId, pageIndex) }

    override fun onStoryCompleted(publicationId: Int, issueId: Int, pdfIndex: Int, storyIndex: Int) =
        dispatch { onStoryCompleted(publicationId, issueId, pdfIndex, storyIndex) }

    override fun onFinished() = dispatch { onFinished() }
}
