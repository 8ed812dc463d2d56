package com.calnovo.sdk.base.data.db.features.pdfpage

/**
 * A PDF page of an issue; index counts from 0, folioNumber is the number printed on the page.
 */
data class PdfPage(
    val id: Int,
    val issueId: Int,
    val index: Int,
    val folioNumber: String,
    val thumbnail: String
)

fun PdfPageEntity.toPdfPage() = PdfPage(id, issueId, index, folioNumber.orEmpty(), thumbnail.orEmpty())
