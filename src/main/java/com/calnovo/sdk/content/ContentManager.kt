/*
 * Implements the public content interface over the SDK's repositories, running database and file
 * work on the IO dispatcher through the private io helper. Deleting an issue cancels any download,
 * optionally marks the issue's bookmarks deleted and posts a bookmark event, then removes the
 * issue's files and records through the content provider. Bookmark reads, deletions and sync pass
 * through to the bookmark interactor. Bookmark deletions post the same event once the IO work has
 * returned.
 */
package com.calnovo.sdk.content

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.toc.domain.TocStory
import kotlinx.coroutines.withContext

/**
 * Downloads and deletes issues and keeps the bookmarks, off the main thread. Deleting bookmarks
 * tells the app's screens through a bookmark event.
 */
class ContentManager(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val issueRepository: IssueRepository,
    private val calnovoProPreferences: CalnovoProPreferences,
    private val sdkContentProvider: SdkContentProvider,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val eventManager: EventManager
) : CalnovoProContent {

    override suspend fun getIssuesInformation(): List<IssueInformation> = io { sdkContentProvider.getIssuesInformation() }

    override suspend fun getIssueInformation(issueId: Int): IssueInformation = io {
        // A missing issue is reported as an internal error, whereas the provider returns null for
        // it.
        sdkContentProvider.getIssueInformation(issueId) ?: throw CalnovoErrorType.InternalError("Issue $issueId is not downloaded")
    }

    override suspend fun getIssueFileSize(issueId: Int): Long = io {
        // The size is 0 when the issue is unknown; otherwise it is measured on disk under the
        // issue's publication.
        issueRepository.getIssue(issueId)?.let { fileSystemRepository.getIssueSize(it.publicationId, issueId) } ?: 0L
    }

    /**
     * Not wrapped in io, so it runs on the caller's dispatcher.
     */
    override suspend fun downloadIssue(issueId: Int) = issueDownloaderInteractor.downloadIssue(issueId)

    override suspend fun cancelDownload(issueId: Int) = io {
        // Unknown issues are ignored, and the trailing Unit gives the block a Unit result whatever
        // let returns.
        issueRepository.getIssue(issueId)?.let { downloadServiceInteractor.cancelDownload(it.publicationId, issueId) }
        Unit
    }

    override suspend fun deleteIssue(issueId: Int, forceDelete: Boolean): Boolean = io {
        val issue = issueRepository.getIssue(issueId)
        if (issue != null) {
            downloadServiceInteractor.cancelDownload(issue.publicationId, issueId)
            // Without forceDelete, the issue's bookmarks stay active even though its files are
            // removed.
            if (forceDelete) {
                bookmarkInteractor.deleteIssueBookmarks(issue.publicationId, issueId)
                eventManager.invokeEvent(Event.BookmarkEvent)
            }
        }
        // The provider's delete runs even when the issue row is missing, and this method returns
        // true whenever it completes.
        sdkContentProvider.deleteIssue(issueId)
        true
    }

    override suspend fun deleteIssues(issueIds: List<Int>, forceDelete: Boolean): Boolean =
        issueIds.map { deleteIssue(it, forceDelete) }.all { it }

    /**
     * Not suspending and not wrapped in io, so it runs on the caller's thread.
     */
    override fun getTocStories(issueId: Int): List<TocStory> = sdkContentProvider.getTocStories(issueId)

    override suspend fun getPdfBookmarks(): List<PdfBookmark> = io { bookmarkInteractor.getPdfBookmarks() }

    override suspend fun getStoryBookmarks(): List<StoryBookmark> = io { bookmarkInteractor.getStoryBookmarks() }

    override suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean =
        io { bookmarkInteractor.hasBookmarks(publicationId, issueId) }

    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        io { bookmarkInteractor.deletePdfBookmarks(pdfBookmarks) }
        // The event is posted after the IO block has finished, on the caller's context.
        eventManager.invokeEvent(Event.BookmarkEvent)
    }

    override suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        io { bookmarkInteractor.deleteStoryBookmarks(storyBookmarks) }
        eventManager.invokeEvent(Event.BookmarkEvent)
    }

    override suspend fun syncBookmarks() = io { bookmarkInteractor.syncBookmarks() }

    override suspend fun reset() {
        // The downloader is stopped before the provider clears files and tables.
        downloadServiceInteractor.stopDownloader()
        io { sdkContentProvider.clear() }
    }

    private suspend fun <T> io(block: suspend () -> T): T = withContext(coroutineDispatchers.io) { block() }
}
