package com.calnovo.app.library.domain.mapper

import com.calnovo.app.library.presentation.model.LibraryIssueItem

/** An issue's archived state as the local library stores it. */
data class ArchiveState(val issueId: Int, val publicationId: Int, val isArchived: Boolean)

fun mapArchive(issueItem: LibraryIssueItem) = ArchiveState(issueItem.issueId, issueItem.publicationId, issueItem.isArchive)
