/*
 * Declares the reads, inserts and updates of bookmark_pdf rows, which BookmarkPdfRepository wraps
 * one for one.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkpdf;

import java.util.List;

public interface BookmarkPdfDao {

    List<BookmarkPdfEntity> getAll();

    List<BookmarkPdfEntity> getAllActive();

    BookmarkPdfEntity getByFingerprint(String fingerprint);

    BookmarkPdfEntity getById(int publicationId, int issueId, int pdfIndex);

    long getLatestUpdateTime();

    /**
     * Returns a count; the repository reads any value above 0 as true.
     */
    int hasBookmarks(int publicationId, int issueId);

    void insertAllBlocking(List<BookmarkPdfEntity> bookmarks);

    void insertBlocking(BookmarkPdfEntity bookmarkPdfEntity);

    void updateOwnerId(long ownerId);

    /**
     * isSynchronized arrives as 1 or 0, as the repository passes it.
     */
    void updateSyncAndStatusByFingerprint(String fingerprint, int isSynchronized, int status);

    void updateSyncAndStatusForIssue(int publicationId, int issueId, int isSynchronized, int status);
}
