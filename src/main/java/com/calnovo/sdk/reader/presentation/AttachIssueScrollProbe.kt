/*
 * Reads whether the reader is scrolling, as a function that snapshot observation can re-run.
 */
package com.calnovo.sdk.reader.presentation

import app.reader.model.PdfReaderState

internal class AttachIssueScrollProbe(
    private val readerState: PdfReaderState
) : () -> Boolean {
    override fun invoke(): Boolean = readerState.isScrollInProgress
}
