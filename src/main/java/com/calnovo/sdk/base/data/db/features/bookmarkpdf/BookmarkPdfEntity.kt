package com.calnovo.sdk.base.data.db.features.bookmarkpdf

/**
 * A row of the `bookmark_pdf` table. status 1 is an active bookmark; fingerprint identifies the
 * bookmark across devices.
 */
data class BookmarkPdfEntity(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val pdfIndex: Int,
    val fingerprint: String?,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    @get:JvmName("getPdfThumbnail") val pageCover: String?,
    val folioNumber: String?,
    val publishDate: Long,
    val ownerId: Long,
    val ownerAuthType: Int,
    val status: Int,
    @get:JvmName("isSynchronized") val synchronized: Boolean,
    @get:JvmName("getCreatedAt") val creationDate: Long,
    val modifiedAt: Long
)
