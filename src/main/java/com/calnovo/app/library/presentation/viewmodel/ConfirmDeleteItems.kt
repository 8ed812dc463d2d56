/*
 * Picks a bookmark-warning or plain delete dialog depending on whether any selected issue has
 * bookmarks; failed lookups show a snackbar.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.LibraryIssueItem
import common.CommonStringResources

internal suspend fun LibraryMagazinesViewModel.confirmDeleteItems(issuesToDelete: List<LibraryIssueItem>, currentTab: LibraryTab) {
    runCatching {
        // any stops at the first issue with bookmarks, skipping remaining lookups.
        issuesToDelete.any { issueItem ->
            calnovoSdkInteractor.hasBookmarks(issueItem.publicationId, issueItem.issueId)
        }
    }.onSuccess { hasWarnings ->
        dialogs = dialogs + if (hasWarnings) {
            LibraryDialog.BookmarkDeleteDialog(issuesToDelete)
        } else {
            LibraryDialog.ConfirmDeleteDialog(issuesToDelete)
        }

        // Analytics count a bulk delete only in edit mode.
        if (editMode) {
            analytics.trackBulkDelete(currentTab.id)
        }
    }.onFailure {
        showSnackbar(CommonStringResources.unexpected_error)
    }
}
