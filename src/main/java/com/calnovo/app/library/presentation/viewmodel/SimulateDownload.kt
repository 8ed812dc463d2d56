/*
 * Fakes a download for one issue: marks it Preparing, waits three seconds, then marks it
 * Completed, with no transfer in between.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.DownloadStatus2 as DownloadStatus
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import kotlinx.coroutines.delay

internal suspend fun LibraryMagazinesViewModel.simulateDownload(issueItem: LibraryIssueItem) {
    libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Preparing)
    delay(3000L)
    libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Completed)
}
