/*
 * Sets the archive flag on copies of the given issues, maps them, and returns the interactor's
 * result for the batch update.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.domain.mapper.mapArchive
import com.calnovo.app.library.presentation.model.LibraryIssueItem

internal suspend fun LibraryMagazinesViewModel.updateArchiveItems(issueItems: List<LibraryIssueItem>, isArchive: Boolean): Boolean =
    issueItems.map { mapArchive(it.copy(isArchive = isArchive)) }
        .let { archiveInteractor.updateArchiveState(it) }
