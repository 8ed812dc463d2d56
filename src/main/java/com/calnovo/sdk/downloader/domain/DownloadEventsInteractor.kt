/*
 * Turns download progress into events posted through EventManager, one event per call. Each event
 * takes the issue ID before the publication ID, the reverse of these methods' parameter order.
 */
package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager

/**
 * Tells the screens through [EventManager] how downloads go.
 */
class DownloadEventsInteractor(private val eventManager: EventManager) {

    suspend fun downloadStarted(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.DownloadProgress.DownloadStarted(issueId, publicationId))

    /**
     * A progress fraction becomes a truncated percent. Example: 0.457 gives 45.
     */
    suspend fun progressChanged(publicationId: Int, issueId: Int, progress: Float) =
        eventManager.invokeEvent(Event.DownloadProgressEvent(issueId, publicationId, (progress * 100).toInt()))

    suspend fun pdfPageCompleted(publicationId: Int, issueId: Int, pageNumber: Int) =
        eventManager.invokeEvent(Event.DownloadPdfPageCompletedEvent(issueId, publicationId, pageNumber))

    suspend fun issueCompleted(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.DownloadIssueCompletedEvent(issueId, publicationId))
}
