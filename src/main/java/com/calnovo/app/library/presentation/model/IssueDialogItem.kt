package com.calnovo.app.library.presentation.model

/**
 * A selected card of the edit mode, or the issue a dialog acts on: an issue, or a bookmark when
 * [bookmarkId] is set.
 */
data class IssueDialogItem(
    val issueId: Int,
    val bookmarkId: String? = null,
    private val downloaded: Boolean = false,
    private val archived: Boolean = false,
) {
    fun isDownloaded() = downloaded

    fun isArchived() = archived

    fun isEqualTo(item: LibraryItem) = when (item) {
        is IssueViewItem -> bookmarkId == null && issueId == item.issueId
        is BookmarkViewItem -> bookmarkId == item.bookmarkItem.id
        is PublicationViewItem -> false
    }

    companion object {
        fun toLibrarySelectedItem(issue: LibraryIssueItem) =
            IssueDialogItem(issue.issueId, downloaded = issue.downloadStatus != DownloadStatus2.Remote, archived = issue.isArchive)

        /** Publications can't be selected. */
        fun toLibrarySelectedItem(item: LibraryItem): IssueDialogItem? = when (item) {
            is IssueViewItem -> toLibrarySelectedItem(item.issueItem)
            is BookmarkViewItem -> IssueDialogItem(item.issueId, bookmarkId = item.bookmarkItem.id)
            is PublicationViewItem -> null
        }
    }
}
