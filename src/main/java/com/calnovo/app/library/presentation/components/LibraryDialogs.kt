/*
 * Shows the library screen's pending dialog by taking the first entry of the view model's dialog
 * queue. Each dialog is shown either through a DialogNavigator or as a fragment on the activity's
 * support fragment manager. Every button or listener callback calls back into the same view model,
 * so choices such as deleting, sorting, renewing or archiving go straight from the dialog to a
 * view model method. The issue options sheet also logs an analytics event before it forwards each
 * action. After a dialog has been dispatched, the composable reports it with confirmDialogShown.
 */
package com.calnovo.app.library.presentation.components

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.main.presentation.view.IssueItemActionListener
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet
import com.calnovo.app.library.presentation.model.IssueDialogItem
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.view.custom.SortDialogFragment
import com.calnovo.app.library.presentation.viewmodel.LibraryDialog
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import extensions.getActivity
import navigation.DialogNavigator
import resources.R
import common.R as CR

@Composable
fun LibraryDialogs(viewModel: LibraryMagazinesViewModel) {
    // Only the head of the queue is handled in each call. When the queue is empty, nothing is
    // shown and confirmDialogShown is not reached.
    val dialog = viewModel.dialogs.firstOrNull() ?: return
    // The cast requires the composition's context to resolve to an AppCompatActivity, because the
    // fragment branches need its supportFragmentManager. Any other activity type throws a
    // ClassCastException here.
    val activity = LocalContext.current.getActivity() as AppCompatActivity
    // Keyed on the activity, so the same navigator is reused across recompositions and rebuilt
    // only when the activity instance changes.
    val navigator = remember(activity) {
        DialogNavigator(activity)
    }

    // Each count-based message passes the list size twice to getQuantityString: once to pick the
    // plural form and once as the format argument. So three bookmarks pick the plural form and
    // print 3. In the keep-or-delete bookmarks dialog, the primary button calls deleteIssues with
    // false, the secondary calls it with true, and cancel only leaves edit mode. The plain delete
    // confirmation always passes true, and its secondary action leaves edit mode.
    when (dialog) {
        is LibraryDialog.BookmarkDeletionDialog ->
            navigator.showTextDialog(
                message = activity.resources.getQuantityString(
                    R.plurals.my_lib_bookmark_deletion_confirmation,
                    dialog.bookmarks.size,
                    dialog.bookmarks.size,
                ),
                title = R.string.my_library_issue_deletion_title,
                primaryText = CR.string.confirm,
                primaryAction = { _, _ ->
                    viewModel.deleteBookmarks(dialog.bookmarks)
                },
            )

        is LibraryDialog.SortOptionsDialog -> {
            // The sheet opens preselected with the view model's current sorting, and whatever the
            // user picks is passed to setSorting.
            SortDialogFragment.newInstance(viewModel.currentSorting).apply {
                setLibrarySortListener { viewModel.setSorting(it) }
                show(activity.supportFragmentManager, SortDialogFragment.TAG)
            }
        }

        is LibraryDialog.RemoveCheckoutDialog -> {
            // The issue is handed to uncheckoutIssue only when the confirm button is pressed.
            navigator.showDialog(
                message = R.string.my_library_remove_checkout_confirmation,
                title = R.string.my_library_remove_checkout_title,
                primaryText = CR.string.confirm,
                primaryAction = { _, _ ->
                    viewModel.uncheckoutIssue(dialog.issue)
                },
            )
        }

        is LibraryDialog.ExpiredCheckoutDialog -> {
            // The renew button passes the dialog's publication and issue ids, along with a
            // source-screen string that is read from resources at click time.
            navigator.showDialog(
                message = R.string.expired_checkout_message,
                primaryText = R.string.renew,
                primaryAction = { _, _ ->
                    viewModel.renewSubscription(
                        publicationId = dialog.publicationId,
                        issueId = dialog.issueId,
                        sourceScreen = activity.getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
                    )
                },
            )
        }

        // Matched by equality rather than a type check because this dialog carries no data. It
        // only shows an informational message.
        LibraryDialog.CheckoutExpiredDialog -> {
            navigator.showInfoDialog(
                message = R.string.error_checkouts_no_internet,
            )
        }

        is LibraryDialog.IssueOptionsDialog -> {
            // Read once, so every listener callback below logs through the same analytics
            // instance.
            val analytics = viewModel.analytics
            // The sheet is built for the one issue in the dialog state and receives the Magazines
            // tab as its screen id.
            IssueOptionsBottomSheet.newInstance(
                publicationId = dialog.issue.publicationId,
                issueId = dialog.issue.issueId,
                screenId = LibraryTabId.V1.Magazines,
            ).apply {
                // Every callback follows the same order: first it logs the menu action with the
                // issue's publication and issue ids, then it hands the issue to the matching view
                // model method.
                setIssueOptionsListener(
                    object : IssueItemActionListener {
                        override fun onItemMagazineDetails(issueItem: LibraryIssueItem) {
                            analytics.trackActionIssueCardMenuOpenBribeTra(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                            )
                            viewModel.openMagazineDetails(issueItem)
                        }

                        override fun onItemArticleList(issueItem: LibraryIssueItem) {
                            analytics.trackActionIssueCardMenuOpenTOC(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                            )
                            viewModel.openArticleList(issueItem)
                        }

                        override fun onItemDeleted(issueItem: LibraryIssueItem) {
                            analytics.trackActionIssueCardMenuRemoveDownload(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                            )
                            // deleteItem takes a selected-item model, so the issue is converted
                            // through IssueDialogItem first.
                            viewModel.deleteItem(IssueDialogItem.toLibrarySelectedItem(issueItem))
                        }

                        override fun onItemRead(issueItem: LibraryIssueItem) {
                            analytics.trackActionIssueCardMenuRead(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                            )
                            viewModel.openIssue(issueItem)
                        }

                        override fun onItemArchived(
                            issueItem: LibraryIssueItem,
                            isArchived: Boolean,
                        ) {
                            // The isArchived flag is both logged and passed on, so this one
                            // callback covers archiving and unarchiving.
                            analytics.trackActionIssueCardMenuArchive(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                                isArchive = isArchived,
                            )
                            viewModel.toggleArchiveIssue(issueItem, isArchived)
                        }

                        override fun onItemDownloaded(issueItem: LibraryIssueItem) {
                            analytics.trackActionIssueCardMenuDownload(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                            )
                            viewModel.downloadIssue(issueItem)
                        }

                        override fun onItemRemoved(issueItem: LibraryIssueItem) {
                            analytics.trackActionIssueCardMenuRemoveFromLibrary(
                                publicationId = issueItem.publicationId,
                                issueId = issueItem.issueId,
                            )
                            // Removing from the library does not act directly here; it goes
                            // through showUncheckoutIssueDialog instead.
                            viewModel.showUncheckoutIssueDialog(issueItem)
                        }
                    },
                )
                show(activity.supportFragmentManager, SortDialogFragment.TAG)
            }
        }

        is LibraryDialog.ForbiddenDownloadState -> {
            // The dialog is created without arguments, and its listener is attached right after
            // show is called.
            ForbiddenDownloadDialogFragment.newInstance().apply {
                show(activity.supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
                setForbiddenDownloadDialogListener(
                    object : ForbiddenDownloadDialogFragment.ForbiddenDownloadListener {
                        // Closing without cancelling triggers no view model call.
                        override fun onDialogClosed() { }

                        override fun onDialogCancelIssueSuccess() {
                            // The selected items held in the dialog state are the ones passed to
                            // cancelIssues.
                            viewModel.cancelIssues(dialog.itemsSelected)
                        }
                    }
                )
            }
        }

        is LibraryDialog.BookmarkDeleteDialog ->
            navigator.showDialog(
                message = R.string.delete_issues_bookmark,
                title = R.string.delete_issues,
                primaryText = R.string.keep_bookmarks,
                primaryAction = { _, _ ->
                    viewModel.deleteIssues(dialog.issues, false)
                },
                secondaryText = R.string.delete_bookmarks,
                secondaryAction = { _, _ ->
                    viewModel.deleteIssues(dialog.issues, true)
                },
                cancelText = CR.string.cancel,
                cancelAction = { _, _ ->
                    viewModel.toggleEditMode(false)
                },
            )

        is LibraryDialog.ConfirmDeleteDialog ->
            navigator.showTextDialog(
                message = activity.resources.getQuantityString(
                    R.plurals.my_library_entitlements_deletion_confirmation,
                    dialog.issues.size,
                    dialog.issues.size,
                ),
                primaryText = CR.string.confirm,
                primaryAction = { _, _ ->
                    viewModel.deleteIssues(dialog.issues, true)
                },
                secondaryAction = { _, _ ->
                    viewModel.toggleEditMode(false)
                },
            )
    }

    // Reached after every branch, including those that only start a fragment transaction, so the
    // view model is told that the head dialog was dispatched.
    viewModel.confirmDialogShown(dialog)
}
