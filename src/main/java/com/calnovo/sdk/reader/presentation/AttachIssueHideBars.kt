/*
 * Hides the reader's bars through the view model on each call.
 */
package com.calnovo.sdk.reader.presentation

internal class AttachIssueHideBars(
    private val model: PdfReaderViewModel
) {
    suspend operator fun invoke(scrolling: Boolean) {
        model.setShowBars(false)
    }
}
