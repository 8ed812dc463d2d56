/*
 * Reads and writes the stored story bookmarks. BookmarkStoryRepository is the caller: it converts
 * rows to BookmarkStory and passes the sync flag as the 1 or 0 int that the update methods take.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkstory;

import java.util.List;

public interface BookmarkStoryDao {

    List<BookmarkStoryEntity> getAll();

    List<BookmarkStoryEntity> getAllActive();

    BookmarkStoryEntity getByFingerprint(String fingerprint);

    BookmarkStoryEntity getById(int publicationId, int issueId, int storyId);

    void insertAllBlocking(List<BookmarkStoryEntity> entities);

    void insertBlocking(BookmarkStoryEntity entity);

    void updateSyncAndStatusByFingerprint(String fingerprint, int isSynchronized, int status);

    void updateSyncAndStatusForIssue(int publicationId, int issueId, int isSynchronized, int status);

    void updateOwnerId(long ownerId);

    long getLatestUpdateTime();

    /**
     * Returns a count. BookmarkStoryRepository.hasBookmarks reads any value above 0 as true.
     */
    int hasBookmarks(int publicationId, int issueId);
}
