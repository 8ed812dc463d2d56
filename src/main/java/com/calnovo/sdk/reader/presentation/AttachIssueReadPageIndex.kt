/*
 * Exposes the reader state's current page as a function that snapshot observation can re-run.
 */
package com.calnovo.sdk.reader.presentation

import app.reader.model.PdfReaderState

internal class AttachIssueReadPageIndex(
    private val readerState: PdfReaderState
) : () -> Int {
    override fun invoke(): Int = readerState.currentPage
}
