/*
 * Reads the PDF pages of an issue through pdfPageDao. Each PdfPageEntity becomes a PdfPage, with a
 * null folio or thumbnail turned into an empty string. insertAll takes entities unconverted.
 */
package com.calnovo.sdk.base.data.db.features.pdfpage

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class PdfPageRepository @Inject constructor(database: SdkDatabase) {

    private val pdfPageDao = database.pdfPageDao

    fun getByIssueId(issueId: Int): List<PdfPage> = pdfPageDao.getByIssueId(issueId).map { it.toPdfPage() }

    fun getByFolio(issueId: Int, folioNumber: String): PdfPage? =
        pdfPageDao.getByIssueIdAndFolio(issueId, folioNumber)?.toPdfPage()

    /**
     * Looked up by story id alone, while the other reads take an issue id.
     */
    fun getPagesPerStory(storyId: Int): List<PdfPage> = pdfPageDao.getPagesPerStory(storyId).map { it.toPdfPage() }

    fun insertAll(pages: List<PdfPageEntity>) = pdfPageDao.insertAllBlocking(pages)
}
