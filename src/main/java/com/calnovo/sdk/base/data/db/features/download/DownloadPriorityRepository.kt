/*
 * Passes the queue of issues waiting to download straight to downloadPriorityDao: add, list,
 * count, take the next one, or delete one by publication and issue.
 */
package com.calnovo.sdk.base.data.db.features.download

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class DownloadPriorityRepository @Inject constructor(database: SdkDatabase) {

    private val downloadPriorityDao = database.downloadPriorityDao

    /**
     * all, mostPriority and count are the DAO's Java getters, read as Kotlin properties.
     */
    fun getAll(): List<DownloadPriorityEntity> = downloadPriorityDao.all

    /**
     * The queued issue to download next, null when the queue is empty.
     */
    fun getMostPriority(): DownloadPriorityEntity? = downloadPriorityDao.mostPriority

    fun getCount(): Int = downloadPriorityDao.count

    fun insert(priority: DownloadPriorityEntity) = downloadPriorityDao.insertBlocking(priority)

    fun delete(publicationId: Int, issueId: Int) = downloadPriorityDao.deleteByIdBlocking(publicationId, issueId)
}
