package com.calnovo.sdk.bookmarks.data.network.model

/**
 * A bookmark as the bookmark service returns it: ids as strings, [type] "PDF" (with [page]) or
 * "TEXT" (with [articleId]), times in milliseconds.
 */
data class BookmarkDto(
    val uuid: String,
    val userId: String,
    val type: String,
    val publicationId: String,
    val issueId: String,
    val page: String,
    val articleId: String,
    val articleTitle: String?,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    val thumbnail: String?,
    val folioNumber: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val publishDate: Long?,
    val isDeleted: Boolean
)
