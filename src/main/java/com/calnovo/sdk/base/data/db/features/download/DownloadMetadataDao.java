/*
 * Declares the blocking operations on download metadata rows for one publication and issue: single
 * and bulk inserts, marking a row completed, deleting an issue's rows, listing unfinished files,
 * and counting unfinished or total rows.
 */
package com.calnovo.sdk.base.data.db.features.download;

import java.util.List;

public interface DownloadMetadataDao {

    void insertAllBlocking(List<DownloadMetadataEntity> metadataList);

    List<DownloadMetadataEntity> getPendingDownloadFiles(int publicationId, int issueId);

    void updateCompletedBlocking(int id, boolean isCompleted);

    long getStoryDownloadingCount(int publicationId, int issueId, int storyId);

    void insertBlocking(DownloadMetadataEntity metadata);

    long getTotalDownloadsCount(int publicationId, int issueId);

    void deleteByIdBlocking(int publicationId, int issueId);

    long getPendingPagesCount(int publicationId, int issueId);

    long getPendingStoriesCount(int publicationId, int issueId);
}
