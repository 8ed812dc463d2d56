package com.calnovo.sdk.bookmarks.data.network.model

/**
 * A bookmarked story; as [PdfBookmark], with the story in place of the page.
 */
data class StoryBookmark(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val storyId: Int,
    val storyTitle: String?,
    var storyThumbnail: String?,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    val updatedAt: Long?,
    val createdAt: Long?,
    val publishDate: Long?,
    val isDeleted: Boolean,
    val ownerId: Long?,
    val fingerprint: String
)
