package com.calnovo.sdk.bookmarks.data.network.model

/**
 * A bookmarked PDF page as the app's bookmark list shows it. Times are milliseconds since the
 * epoch; [pdfThumbnail] is the local thumbnail file's path once it is downloaded.
 */
data class PdfBookmark(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val pdfIndex: Int,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    var pdfThumbnail: String?,
    val folioNumber: String?,
    val updatedAt: Long?,
    val createdAt: Long?,
    val publishDate: Long?,
    val isDeleted: Boolean,
    val ownerId: Long?,
    val fingerprint: String
)
