/*
 * Builds the issue's page list in order by asking the view model for each PDF page index. It runs
 * from zero up to the issue's PDF page count.
 */
package com.calnovo.sdk.reader.presentation

import app.reader.model.PageItem
import com.calnovo.sdk.base.domain.model.IssueInformation

internal class AttachIssuePages(
    private val issueInformation: IssueInformation,
    private val model: PdfReaderViewModel,
    private val context: PdfReaderViewModel.AttachIssueContext,
    private val initialPage: Int
) {
    suspend fun run(): List<PageItem> = buildList {
        val pdfPages = issueInformation.numPdfPages
        // With zero PDF pages the loop never runs, so the list is empty and the lock is not
        // released here.
        for (i in 0 until pdfPages) {
            val pageInfo = model.getPageInfo(context, i)
            add(pageInfo)
            // Releases the initial-page lock once that page is a PDF file; unlock errors are ignored.
            if (i == initialPage && pageInfo is PageItem.PdfFile) {
                runCatching { context.initialPageMutex.unlock() }
            }
        }
    }
}
