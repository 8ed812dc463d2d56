/*
 * Sends each distinct current-page value of the reader to pageChange, starting with the page shown
 * when collection begins.
 */
package com.calnovo.sdk.reader.presentation

import androidx.compose.runtime.snapshotFlow
import app.reader.model.PdfReaderState
import com.calnovo.sdk.base.domain.model.IssueInformation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class AttachIssueSyncJob(
    private val readerState: PdfReaderState,
    private val model: PdfReaderViewModel,
    private val issueInformation: IssueInformation
) {
    private val pageChange = PageChange(readerState, model, issueInformation)
    /**
     * onStart emits the page at once, and distinctUntilChanged drops the snapshot's equal first
     * value, so a starting page of 2 is handled only once.
     */
    suspend fun run() = snapshotFlow { readerState.currentPage }
        .onStart { emit(readerState.currentPage) }
        .distinctUntilChanged()
        .onEach { pageChange(it) }
        .collect()
}
