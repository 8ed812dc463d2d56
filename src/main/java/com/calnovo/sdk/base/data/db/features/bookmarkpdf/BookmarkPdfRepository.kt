/*
 * Exposes the bookmark_pdf table as BookmarkPdf values. Each method calls the matching DAO method,
 * mapping entities through toBookmarkPdf on the way out and toEntity on the way in. Booleans go
 * down to the DAO as 1 or 0, and the DAO's count comes back as a boolean.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkpdf

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class BookmarkPdfRepository @Inject constructor(database: SdkDatabase) {

    private val bookmarkPdfDao = database.bookmarkPdfDao

    /**
     * Kotlin reads the DAO's getAll() and getAllActive() as the properties all and allActive.
     */
    fun getAll(): List<BookmarkPdf> = bookmarkPdfDao.all.map { it.toBookmarkPdf() }

    fun getAllActive(): List<BookmarkPdf> = bookmarkPdfDao.allActive.map { it.toBookmarkPdf() }

    /**
     * A missing row gives null rather than an empty bookmark.
     */
    fun getByFingerprint(fingerprint: String): BookmarkPdf? = bookmarkPdfDao.getByFingerprint(fingerprint)?.toBookmarkPdf()

    fun getById(publicationId: Int, issueId: Int, pdfIndex: Int): BookmarkPdf? =
        bookmarkPdfDao.getById(publicationId, issueId, pdfIndex)?.toBookmarkPdf()

    /**
     * The latest modification time of the synchronized bookmarks, 0 when there is none.
     */
    fun getLatestUpdateTime(): Long = bookmarkPdfDao.latestUpdateTime

    /**
     * Example: a count of 2 gives true, and 0 gives false.
     */
    fun hasBookmarks(publicationId: Int, issueId: Int): Boolean = bookmarkPdfDao.hasBookmarks(publicationId, issueId) > 0

    fun insert(bookmark: BookmarkPdf) = bookmarkPdfDao.insertBlocking(bookmark.toEntity())

    fun insertAll(bookmarks: List<BookmarkPdf>) = bookmarkPdfDao.insertAllBlocking(bookmarks.map { it.toEntity() })

    fun updateOwnerId(ownerId: Long) = bookmarkPdfDao.updateOwnerId(ownerId)

    fun updateSyncAndStatus(fingerprint: String, isSynchronized: Boolean, status: Int) =
        bookmarkPdfDao.updateSyncAndStatusByFingerprint(fingerprint, if (isSynchronized) 1 else 0, status)

    fun updateSyncAndStatusForIssue(publicationId: Int, issueId: Int, isSynchronized: Boolean, status: Int) =
        bookmarkPdfDao.updateSyncAndStatusForIssue(publicationId, issueId, if (isSynchronized) 1 else 0, status)
}
