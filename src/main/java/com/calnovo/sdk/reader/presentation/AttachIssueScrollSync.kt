/*
 * Hides the bars when the reader starts scrolling. The scroll flag is observed, false values are
 * dropped, and each true value calls the hide action.
 */
package com.calnovo.sdk.reader.presentation

import androidx.compose.runtime.snapshotFlow
import app.reader.model.PdfReaderState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class AttachIssueScrollSync(
    private val readerState: PdfReaderState,
    private val model: PdfReaderViewModel
) {
    suspend fun run() {
        AttachIssueScrollFilter(snapshotFlow(AttachIssueScrollProbe(readerState)))
            .onEach(AttachIssueHideBars(model)::invoke)
            .collect()
    }
}
