/*
 * Dialogs the library screen can queue, one subclass per kind; the classes carry the issues,
 * bookmarks, ids or selected items that the dialog acts on, and the objects carry nothing.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueDialogItem
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import java.util.UUID

/** A dialog the library queued to show; [uuid] tells two queued dialogs apart. */
sealed class LibraryDialog {
    /**
     * Each instance draws a fresh random id when it is built, so two queued instances of the same
     * class with equal payloads still differ; each object below keeps one id for the life of the
     * process.
     */
    val uuid: String = UUID.randomUUID().toString()

    object SortOptionsDialog : LibraryDialog()
    object CheckoutExpiredDialog : LibraryDialog()
    class IssueOptionsDialog(val issue: LibraryIssueItem) : LibraryDialog()
    class RemoveCheckoutDialog(val issue: LibraryIssueItem) : LibraryDialog()
    class ExpiredCheckoutDialog(val publicationId: Int, val issueId: Int) : LibraryDialog()
    class ForbiddenDownloadState(val itemsSelected: Set<IssueDialogItem>) : LibraryDialog()
    class BookmarkDeletionDialog(val bookmarks: List<BookmarkItem>) : LibraryDialog()
    class BookmarkDeleteDialog(val issues: List<LibraryIssueItem>) : LibraryDialog()
    class ConfirmDeleteDialog(val issues: List<LibraryIssueItem>) : LibraryDialog()
}
