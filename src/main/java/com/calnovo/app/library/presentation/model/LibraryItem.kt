package com.calnovo.app.library.presentation.model

/** One card of a library list. */
sealed interface LibraryItem {
    val issueId: Int
}

data class IssueViewItem(val issueItem: LibraryIssueItem) : LibraryItem {
    override val issueId get() = issueItem.issueId
}

data class BookmarkViewItem(val bookmarkItem: BookmarkItem) : LibraryItem {
    override val issueId get() = bookmarkItem.issueId
}

/** A publication of which the list holds several issues; it opens them on their own screen. */
data class PublicationViewItem(
    val publicationId: Int,
    val publicationName: String,
    val coverImage: String,
    val issueCount: Int,
) : LibraryItem {
    override val issueId get() = 0
}
