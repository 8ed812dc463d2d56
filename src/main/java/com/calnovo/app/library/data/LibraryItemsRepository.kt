/*
 * Keeps the library screens' data in one MutableStateFlow of entries, with issues and bookmarks
 * together, and derives each tab's sorted, searched list from it. refreshLibraryItems replaces the
 * whole list on the IO dispatcher, keeping an in-progress download state for any issue the load
 * reports as Remote. The other update methods patch matching issues in place by copying them. The
 * getter flows map allItems, so each change to it produces a new list for every collector.
 */
package com.calnovo.app.library.data

import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkViewItem
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueViewItem
import com.calnovo.app.library.presentation.model.LibraryEntry
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.PublicationViewItem
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * What the library screens list: the user's issues and bookmarks, kept in memory with the
 * download state of each issue, and the sorted, searched lists of each tab made from them.
 */
class LibraryItemsRepository @Inject constructor(
    private val issuesInteractor: LibraryIssuesInteractor,
    private val bookmarksInteractor: LibraryBookmarksInteractor,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * Issues come first, then bookmarks, as refreshLibraryItems builds them. The later updates
     * only map or filter this list, so they keep that order.
     */
    val allItems = MutableStateFlow<List<LibraryEntry>>(emptyList())

    /**
     * Reloads the issues (from the backend unless [locally]) and bookmarks; an issue being
     * downloaded keeps its state until the reader reports it stored.
     */
    suspend fun refreshLibraryItems(locally: Boolean = false) = withContext(dispatchers.io) {
        // With locally true, only stored issues are read and the bookmarks are not synced.
        val loaded = issuesInteractor.getLibraryIssues(fromBackend = !locally)
        // A bookmark takes only its issue's access from it, not the download state.
        val bookmarks = bookmarksInteractor.getBookmarks(loaded, sync = !locally)
        // update re-runs its lambda if allItems changed in the meantime, so the merge always reads
        // the latest download states.
        allItems.update { items ->
            val current = items.filterIsInstance<LibraryIssueItem>().associateBy { it.issueId }
            loaded.map { issue ->
                val old = current[issue.issueId]
                // For example, issue 7 held as Downloading at 0.4 and loaded as Remote keeps
                // Downloading at 0.4. If it is loaded as Downloaded, or its old state was Remote
                // or Downloaded, the loaded issue wins.
                if (old != null && issue.downloadStatus == DownloadStatus2.Remote && old.downloadStatus in TRANSIENT) {
                    issue.copy(downloadStatus = old.downloadStatus, downloadProgress = old.downloadProgress)
                } else issue
            } + bookmarks
        }
    }

    fun clear() {
        allItems.value = emptyList()
    }

    /**
     * Progress above zero marks an issue whose isDownloaded is false as Downloading, so 0.3 on a
     * Remote issue gives Downloading at 0.3. Zero progress, or an issue already downloaded, keeps
     * its status.
     */
    fun updateDownloadProgress(issueId: Int, progress: Float) = updateIssues({ it.issueId == issueId }) {
        it.copy(
            downloadProgress = progress,
            downloadStatus = if (progress > 0f && !it.isDownloaded()) DownloadStatus2.Downloading else it.downloadStatus,
        )
    }

    fun updateDownloadState(issueId: Int, status: DownloadStatus2) =
        updateIssues({ it.issueId == issueId }) { it.copy(downloadStatus = status) }

    /** Deleted from the device, the issues stay in the library as remote ones. */
    fun updateDeletedIssues(issueIds: List<Int>) = updateIssues({ it.issueId in issueIds }) {
        it.copy(downloadStatus = DownloadStatus2.Remote, downloadProgress = 0f)
    }

    /**
     * Changes only the in-memory list.
     */
    fun updateArchiveState(issueItems: List<LibraryIssueItem>, isArchive: Boolean) {
        val ids = issueItems.map { it.issueId }
        updateIssues({ it.issueId in ids }) { it.copy(isArchive = isArchive) }
    }

    /**
     * Deletes the bookmarks through the reader. updateDeleteBookmarks removes them from the list.
     */
    suspend fun deleteBookmarks(bookmarks: List<BookmarkItem>) = bookmarksInteractor.deleteBookmarks(bookmarks)

    fun updateDeleteBookmarks(bookmarks: List<BookmarkItem>) {
        val ids = bookmarks.map { it.id }.toSet()
        // Only bookmark entries are matched by id, so no issue entry is removed here.
        allItems.update { items -> items.filterNot { it is BookmarkItem && it.id in ids } }
    }

    /**
     * The issues [filter] keeps (of one publication when [publicationId] is given) whose name or
     * publication holds [searchQuery]: newest published first, newest added first, or as their
     * publications from A to Z.
     */
    fun getIssuesFlowSortedBy(
        filter: (LibraryEntry) -> Boolean,
        sorting: SortingOption,
        searchQuery: String = "",
        publicationId: Int? = null,
    ): Flow<List<LibraryItem>> = allItems.map { entries ->
        val issues = entries.filter(filter).filterIsInstance<LibraryIssueItem>()
            .filter { publicationId == null || it.publicationId == publicationId }
            .filter { it.name.contains(searchQuery, true) || it.publicationName.contains(searchQuery, true) }
        // AlphabeticalOption folds the issues into one item per publication, named and covered by
        // its latest issue and carrying the group's size. For example, three issues of publication
        // 5 become one item with count 3. A missing publish date counts as 0, so such issues are
        // never the latest and sort last by date.
        when (sorting) {
            SortingOption.AlphabeticalOption -> issues.groupBy { it.publicationId }.values
                .map { group ->
                    val latest = group.maxBy { it.publishDate?.time ?: 0L }
                    PublicationViewItem(latest.publicationId, latest.publicationName, latest.coverImage, group.size)
                }
                .sortedBy { it.publicationName.lowercase() }
            // A missing addedAt counts as 0, so those issues come last.
            SortingOption.DateAddedOption -> issues.sortedByDescending { it.addedAt?.time ?: 0L }.map(::IssueViewItem)
            else -> issues.sortedByDescending { it.publishDate?.time ?: 0L }.map(::IssueViewItem)
        }
    }.flowOn(dispatchers.dispatcher)

    fun getBookmarksFlowSortedBy(
        sorting: SortingOption,
        searchQuery: String = "",
        publicationId: Int? = null,
    ): Flow<List<LibraryItem>> = allItems.map { entries ->
        val bookmarks = entries.filterIsInstance<BookmarkItem>()
            .filter { publicationId == null || it.publicationId == publicationId }
            .filter { bookmark ->
                listOf(bookmark.title, bookmark.issueName, bookmark.publicationName).any { it.contains(searchQuery, true) }
            }
        when (sorting) {
            // Alphabetical order goes by publication and then by title, ignoring case. The two
            // date orders put the newest first.
            SortingOption.AlphabeticalOption -> bookmarks.sortedWith(compareBy({ it.publicationName.lowercase() }, { it.title.lowercase() }))
            SortingOption.DateAddedOption -> bookmarks.sortedByDescending { it.createdAt }
            else -> bookmarks.sortedByDescending { it.publishDate }
        }.map(::BookmarkViewItem)
    }.flowOn(dispatchers.dispatcher)

    /**
     * Entries that are not issues, or that which rejects, pass through unchanged, so no entry is
     * ever added or removed here.
     */
    private fun updateIssues(which: (LibraryIssueItem) -> Boolean, change: (LibraryIssueItem) -> LibraryIssueItem) =
        allItems.update { items -> items.map { if (it is LibraryIssueItem && which(it)) change(it) else it } }

    private companion object {
        /**
         * Download states a refresh keeps when the load reports the issue as Remote.
         */
        val TRANSIENT = setOf(DownloadStatus2.Preparing, DownloadStatus2.Downloading, DownloadStatus2.Completed, DownloadStatus2.MobileDataNotAllowed)
    }
}
