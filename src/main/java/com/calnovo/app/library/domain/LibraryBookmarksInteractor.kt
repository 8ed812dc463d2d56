package com.calnovo.app.library.domain

import app.reader.api.CalnovoSdk
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import javax.inject.Inject

/** The bookmarks the reader keeps of the library's issues: synced, listed and deleted. */
class LibraryBookmarksInteractor @Inject constructor(
    private val connectivityRepository: ConnectivityRepository,
    private val calnovoSdk: CalnovoSdk,
) {
    /** The bookmarks not deleted, synced with the backend first when asked and online. */
    suspend fun getBookmarks(issues: List<LibraryIssueItem>, sync: Boolean): List<BookmarkItem> {
        if (sync && connectivityRepository.isConnected()) runCatching { calnovoSdk.syncBookmarks() }
        val byIssue = issues.associateBy { it.issueId }
        return calnovoSdk.getPdfBookmarks().filterNot { it.isDeleted }.map { BookmarkItem(pdfBookmark = it, issue = byIssue[it.issueId]) } +
            calnovoSdk.getStoryBookmarks().filterNot { it.isDeleted }.map { BookmarkItem(storyBookmark = it, issue = byIssue[it.issueId]) }
    }

    suspend fun deleteBookmarks(bookmarks: List<BookmarkItem>) {
        calnovoSdk.deletePdfBookmarks(bookmarks.mapNotNull { it.pdfBookmark })
        calnovoSdk.deleteStoryBookmarks(bookmarks.mapNotNull { it.storyBookmark })
    }
}
