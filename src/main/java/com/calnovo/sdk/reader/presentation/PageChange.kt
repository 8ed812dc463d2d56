package com.calnovo.sdk.reader.presentation

import app.reader.model.PdfReaderState
import com.calnovo.sdk.base.domain.model.IssueInformation

/**
 * What follows a page turn: the first page shown is kept as the issue's last read page, and the
 * bookmark button shows whether the pages in view are bookmarked.
 */
internal class PageChange(
    private val readerState: PdfReaderState,
    private val model: PdfReaderViewModel,
    private val issueInformation: IssueInformation
) {
    suspend operator fun invoke(pagerPage: Int) {
        model.onPageChanged(issueInformation, readerState.anchorPage, readerState.dualPage)
    }
}
