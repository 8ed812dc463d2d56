/*
 * Tracks reading time per page. A snapshot flow of the current page is reduced pairwise, so each
 * page change hands the page being left to the tracker, which reports it and restarts the timer.
 */
package com.calnovo.sdk.reader.presentation

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.reader.model.PdfReaderState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.isActive

internal class AttachIssueReadTracking(
    private val model: PdfReaderViewModel,
    private val readerState: PdfReaderState
) {
    suspend fun run() {
        // The tracker shares this timer by reference, so the reduce step and the finally block
        // read the same start time.
        val readingTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        val tracker = AttachIssueReadPageTracker(model, readingTime)
        try {
            // runningReduce passes the first page through unreported; a later move from 0 to 3
            // reports page 0.
            snapshotFlow(AttachIssueReadPageIndex(readerState))
                .runningReduce(tracker.f)
                .collect()
        } finally {
            // Once the view model is gone, the page still open is reported as read.
            if (!model.viewModelScope.isActive) {
                model.trackPageReadEvent(readerState.currentPage, readingTime.element)
            }
        }
    }
}
