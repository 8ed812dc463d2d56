/*
 * Turns PDF and story bookmarks into the request body sent to the bookmark API. Both kinds fill
 * one shared BookmarkRequestDto, with type set to "PDF" or "TEXT" and the fields of the other kind
 * left as empty strings. Timestamps pass through toApiFormat, so every date in a request uses the
 * same UTC pattern.
 */
package com.calnovo.sdk.bookmarks.data.network.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * A new formatter is built on each call, because SimpleDateFormat keeps mutable state and should
 * not be shared across threads. With the zone forced to UTC, the Z letter always prints "+0000".
 */
fun Date.toApiFormat(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}

/**
 * For PDF bookmarks, page carries pdfIndex and both article fields are empty. Date(Long) reads
 * updatedAt and publishDate as epoch milliseconds, and !! throws NullPointerException if either is
 * null.
 */
fun PdfBookmark.toBookmarkRequestDto(projectId: String) =
    BookmarkRequestDto(
        uuid = this.fingerprint,
        userId = this.ownerId.toString(),
        type = "PDF",
        projectId = projectId,
        publicationId = this.publicationId.toString(),
        issueName = this.issueName,
        page = this.pdfIndex.toString(),
        thumbnail = this.pdfThumbnail,
        updatedAt = Date(this.updatedAt!!).toApiFormat(),
        issueId = this.issueId.toString(),
        issueCover = this.issueCover,
        articleTitle = "",
        publicationName = this.publicationName,
        publishDate = Date(this.publishDate!!).toApiFormat(),
        folioNumber = this.folioNumber,
        articleId = ""
    )

/**
 * For text bookmarks, page and folioNumber are empty and articleId carries storyId. The same !!
 * rule applies to updatedAt and publishDate.
 */
fun StoryBookmark.toBookmarkRequestDto(projectId: String) =
    BookmarkRequestDto(
        uuid = this.fingerprint,
        userId = this.ownerId.toString(),
        type = "TEXT",
        projectId = projectId,
        publicationId = this.publicationId.toString(),
        issueName = this.issueName,
        page = "",
        thumbnail = this.storyThumbnail,
        updatedAt = Date(this.updatedAt!!).toApiFormat(),
        issueId = this.issueId.toString(),
        issueCover = this.issueCover,
        articleTitle = this.storyTitle,
        publicationName = this.publicationName,
        publishDate = Date(this.publishDate!!).toApiFormat(),
        folioNumber = "",
        articleId = this.storyId.toString()
    )
