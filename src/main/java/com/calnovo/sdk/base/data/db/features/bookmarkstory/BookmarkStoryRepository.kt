/*
 * Wraps the bookmark DAO of SdkDatabase. Each read maps every BookmarkStoryEntity through
 * toBookmarkStory, so null texts arrive as empty strings. Each write maps BookmarkStory back with
 * toEntity. The boolean sync flag becomes an int before it reaches the DAO.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkstory

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class BookmarkStoryRepository @Inject constructor(database: SdkDatabase) {

    private val bookmarkStoryDao = database.bookmarkStoryDao

    /**
     * Kotlin reads the DAO's Java getAll() as the property all. The same holds for allActive and
     * latestUpdateTime.
     */
    fun getAll(): List<BookmarkStory> = bookmarkStoryDao.all.map { it.toBookmarkStory() }

    fun getAllActive(): List<BookmarkStory> = bookmarkStoryDao.allActive.map { it.toBookmarkStory() }

    /**
     * Gives null when the DAO finds no row; the safe call then skips the conversion.
     */
    fun getByFingerprint(fingerprint: String): BookmarkStory? =
        bookmarkStoryDao.getByFingerprint(fingerprint)?.toBookmarkStory()

    fun getById(publicationId: Int, issueId: Int, storyId: Int): BookmarkStory? =
        bookmarkStoryDao.getById(publicationId, issueId, storyId)?.toBookmarkStory()

    /**
     * The latest modification time of the synchronized bookmarks, 0 when there is none.
     */
    fun getLatestUpdateTime(): Long = bookmarkStoryDao.latestUpdateTime

    /**
     * True only when the DAO's count is above 0, so a count of 0 gives false.
     */
    fun hasBookmarks(publicationId: Int, issueId: Int): Boolean = bookmarkStoryDao.hasBookmarks(publicationId, issueId) > 0

    fun insert(bookmark: BookmarkStory) = bookmarkStoryDao.insertBlocking(bookmark.toEntity())

    fun insertAll(bookmarks: List<BookmarkStory>) = bookmarkStoryDao.insertAllBlocking(bookmarks.map { it.toEntity() })

    fun updateOwnerId(ownerId: Long) = bookmarkStoryDao.updateOwnerId(ownerId)

    /**
     * The DAO takes an int, so true is sent as 1 and false as 0. For example, (fp, true, 1)
     * reaches the DAO as (fp, 1, 1).
     */
    fun updateSyncAndStatus(fingerprint: String, isSynchronized: Boolean, status: Int) =
        bookmarkStoryDao.updateSyncAndStatusByFingerprint(fingerprint, if (isSynchronized) 1 else 0, status)

    /**
     * Same conversion as updateSyncAndStatus, applied to every bookmark the DAO matches by
     * publication and issue.
     */
    fun updateSyncAndStatusForIssue(publicationId: Int, issueId: Int, isSynchronized: Boolean, status: Int) =
        bookmarkStoryDao.updateSyncAndStatusForIssue(publicationId, issueId, if (isSynchronized) 1 else 0, status)
}
