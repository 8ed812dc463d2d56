/*
 * Gives access to issues through issueDao and returns the DAO's types unchanged. There are two
 * exceptions. Download status is stored as a DownloadStatus ordinal and read back by indexing
 * DownloadStatus.entries. Read mode is stored as ReadMode.value. Existence checks compare DAO
 * counts with 0.
 */
package com.calnovo.sdk.base.data.db.features.issue

import com.calnovo.sdk.base.data.db.SdkDatabase
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.texttools.presentation.ReadMode
import javax.inject.Inject

class IssueRepository @Inject constructor(database: SdkDatabase) {

    private val issueDao = database.issueDao

    fun getIssue(issueId: Int): IssueEntity? = issueDao.getById(issueId)

    fun getIssueWithInformation(issueId: Int): IssueWithInformationEntity? = issueDao.getByIdWithInformation(issueId)

    fun getAllWithInformation(): List<IssueWithInformationEntity> = issueDao.allWithInformation

    /**
     * The issues last opened before the given time, for automatic deletion.
     */
    fun getAllWithInformationOlderThan(timestamp: Long): List<IssueWithInformationEntity> =
        issueDao.getAllWithInformationOlderThan(timestamp)

    fun getIssueWithStoriesAndAds(issueId: Int): IssueWithStoriesAndAdsEntity? = issueDao.getByIdWithStoriesAndAds(issueId)

    /**
     * True only when the count is above 0.
     */
    fun exists(issueId: Int): Boolean = issueDao.getCountById(issueId) > 0

    fun hasIssuesOfPublication(publicationId: Int): Boolean = issueDao.getCountByPublication(publicationId) > 0

    /**
     * A missing issue gives NOT_DOWNLOADED. Otherwise the stored int indexes entries directly, so
     * it must be a valid ordinal. For example, a stored 0 gives the first constant.
     */
    fun getDownloadStatus(issueId: Int): DownloadStatus =
        issueDao.getById(issueId)?.let { DownloadStatus.entries[it.downloadStatus] } ?: DownloadStatus.NOT_DOWNLOADED

    fun insert(issue: IssueEntity): Long = issueDao.insertBlocking(issue)

    fun delete(issueId: Int) = issueDao.deleteBlocking(issueId)

    /**
     * Stores the ordinal, so reordering the DownloadStatus constants changes what existing rows
     * mean.
     */
    fun updateDownloadStatus(issueId: Int, status: DownloadStatus) =
        issueDao.updateDownloadStatusBlocking(issueId, status.ordinal)

    fun updateOwnerId(ownerId: Long) = issueDao.updateOwnerIdBlocking(ownerId)

    /**
     * Stores mode.value rather than the enum itself.
     */
    fun updateLastPageAndMode(issueId: Int, page: Int, mode: ReadMode) = issueDao.updateLastPageAndMode(issueId, page, mode.value)

    fun updateLastTimeOpened(issueId: Int, timestamp: Long) = issueDao.updateLastTimeOpened(issueId, timestamp)
}
