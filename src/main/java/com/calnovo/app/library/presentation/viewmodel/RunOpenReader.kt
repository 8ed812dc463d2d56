/*
 * Opens an issue in the reader by page, by story or at its default position, clears the loading
 * flag, and maps known failures to dialogs or a snackbar.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.IssueDialogItem
import com.calnovo.core.domain.exception.CalnovoErrorType
import common.CommonStringResources

internal suspend fun LibraryMagazinesViewModel.runOpenReader(
    pageIndex: Int?,
    publicationId: Int,
    issueId: Int,
    isCheckout: Boolean,
    storyId: Int?,
) {
    runCatching {
        // pageIndex wins over storyId: pageIndex 3 with storyId 7 opens page 3.
        when {
            pageIndex != null ->
                calnovoSdkInteractor.openPdfByPage(publicationId, issueId, pageIndex, isCheckout)
            storyId != null ->
                calnovoSdkInteractor.openStoryById(publicationId, issueId, storyId, isCheckout)
            else -> calnovoSdkInteractor.openReader(publicationId, issueId, isCheckout)
        }
        // Discards each branch's result so the block yields Unit.
        Unit
    }.onSuccess {
        isLoading = false
    }.onFailure {
        // Cleared on failure too, before any dialog is added.
        isLoading = false
        when (it) {
            is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                dialogs = dialogs + LibraryDialog.ForbiddenDownloadState(
                    setOf(
                        IssueDialogItem(issueId = issueId),
                    ),
                )
            }
            is CalnovoErrorType.CheckoutExpiredException -> {
                // Expired checkout gets its own dialog only for checkout opens; otherwise the
                // generic error shows.
                if (isCheckout) {
                    dialogs = dialogs + LibraryDialog.CheckoutExpiredDialog
                } else {
                    showSnackbar(CommonStringResources.unexpected_error)
                }
            }
            else -> {
                showSnackbar(CommonStringResources.unexpected_error)
            }
        }
    }
}
