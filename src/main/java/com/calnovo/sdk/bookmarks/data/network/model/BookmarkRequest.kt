package com.calnovo.sdk.bookmarks.data.network.model

/**
 * A bookmark sent to the bookmark service; see toBookmarkRequestDto.
 */
data class BookmarkRequestDto(
    val uuid: String,
    val userId: String,
    val type: String,
    val projectId: String,
    val publicationId: String,
    val issueName: String?,
    val page: String,
    val thumbnail: String?,
    val updatedAt: String,
    val issueId: String,
    val issueCover: String?,
    val articleTitle: String?,
    val publicationName: String?,
    val publishDate: String,
    val folioNumber: String?,
    val articleId: String
)
