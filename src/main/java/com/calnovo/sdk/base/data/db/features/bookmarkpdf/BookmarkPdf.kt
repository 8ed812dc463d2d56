/*
 * Holds a bookmarked PDF page with non-null text fields and converts it to and from the
 * bookmark_pdf row entity.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkpdf

/**
 * A bookmarked PDF page. status 1 is active; id 0 is a bookmark not stored yet.
 */
data class BookmarkPdf(
    val publicationId: Int,
    val issueId: Int,
    val pdfIndex: Int,
    val fingerprint: String,
    val publicationName: String,
    val issueName: String,
    val issueCover: String,
    val pdfThumbnail: String,
    val folioNumber: String,
    val publishDate: Long,
    val ownerId: Long,
    val ownerAuthType: Int,
    val status: Int,
    val isSynchronized: Boolean,
    val createdAt: Long,
    val modifiedAt: Long,
    val id: Int = 0
)

/**
 * Null text columns become empty strings, so a row read and written back stores "" where it had
 * null. pageCover, synchronized and creationDate map to pdfThumbnail, isSynchronized and
 * createdAt.
 */
fun BookmarkPdfEntity.toBookmarkPdf() = BookmarkPdf(
    publicationId, issueId, pdfIndex, fingerprint.orEmpty(), publicationName.orEmpty(), issueName.orEmpty(),
    issueCover.orEmpty(), pageCover.orEmpty(), folioNumber.orEmpty(), publishDate, ownerId, ownerAuthType, status,
    synchronized, creationDate, modifiedAt, id
)

/**
 * id comes first in the entity but last in BookmarkPdf; the default 0 passes through unchanged.
 */
fun BookmarkPdf.toEntity() = BookmarkPdfEntity(
    id, publicationId, issueId, pdfIndex, fingerprint, publicationName, issueName, issueCover, pdfThumbnail,
    folioNumber, publishDate, ownerId, ownerAuthType, status, isSynchronized, createdAt, modifiedAt
)
