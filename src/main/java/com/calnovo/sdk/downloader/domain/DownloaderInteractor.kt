package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.downloader.DownloaderEngine
import com.calnovo.sdk.downloader.domain.model.IssueDownload
import com.calnovo.sdk.downloader.presentation.DownloaderListener

/**
 * The download queue: issues wait in download_priority and the engine fetches them one at a time.
 */
class DownloaderInteractor(
    private val downloaderEngine: DownloaderEngine,
    private val downloadPriorityRepository: DownloadPriorityRepository,
    private val issueRepository: IssueRepository
) {
    fun addIssue(download: IssueDownload, ownerId: Long) = downloaderEngine.addIssue(download, ownerId)

    /**
     * Downloads the issue first in the queue. Returns null when the queue is empty, else how
     * that download ended.
     */
    fun downloadNext(listener: DownloaderListener): DownloaderEngine.Result? {
        val next = downloadPriorityRepository.getMostPriority() ?: return null
        if (!issueRepository.exists(next.issueId)) {
            // An entry whose issue was deleted meanwhile is dropped.
            downloadPriorityRepository.delete(next.publicationId, next.issueId)
            return DownloaderEngine.Result.CANCELLED
        }
        return downloaderEngine.download(next.publicationId, next.issueId, listener)
    }

    /**
     * True when the issue was removed at once; a running download reports its stop itself.
     */
    fun cancel(publicationId: Int, issueId: Int): Boolean = downloaderEngine.cancel(publicationId, issueId)
}
