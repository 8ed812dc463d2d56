/*
 * Passes download-file records straight to downloadMetadataDao, with no conversion. It stores an
 * issue's files, lists the pending ones, marks a file done by its row id, counts files, and
 * deletes an issue's records. Callers work directly with DownloadMetadataEntity.
 */
package com.calnovo.sdk.base.data.db.features.download

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class DownloadMetadataRepository @Inject constructor(database: SdkDatabase) {

    private val downloadMetadataDao = database.downloadMetadataDao

    fun insertAll(metadata: List<DownloadMetadataEntity>) = downloadMetadataDao.insertAllBlocking(metadata)

    fun getPendingFiles(publicationId: Int, issueId: Int): List<DownloadMetadataEntity> =
        downloadMetadataDao.getPendingDownloadFiles(publicationId, issueId)

    /**
     * Sets the completed flag of the row with this id. This class only ever passes true.
     */
    fun markCompleted(id: Int) = downloadMetadataDao.updateCompletedBlocking(id, true)

    fun getTotalCount(publicationId: Int, issueId: Int): Long = downloadMetadataDao.getTotalDownloadsCount(publicationId, issueId)

    fun getPendingPagesCount(publicationId: Int, issueId: Int): Long =
        downloadMetadataDao.getPendingPagesCount(publicationId, issueId)

    fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long =
        downloadMetadataDao.getPendingStoriesCount(publicationId, issueId)

    fun getStoryPendingCount(publicationId: Int, issueId: Int, storyId: Int): Long =
        downloadMetadataDao.getStoryDownloadingCount(publicationId, issueId, storyId)

    /**
     * Deletes by the publication and issue pair, not by a row id.
     */
    fun delete(publicationId: Int, issueId: Int) = downloadMetadataDao.deleteByIdBlocking(publicationId, issueId)
}
