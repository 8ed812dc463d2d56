package com.calnovo.sdk.base.data.db.features.pdfpage

/**
 * A row of the `pages` table: one PDF page of an issue, index counting from 0.
 */
data class PdfPageEntity(
    val id: Int,
    val issueId: Int,
    val index: Int,
    val folioNumber: String?,
    val thumbnail: String?
)
