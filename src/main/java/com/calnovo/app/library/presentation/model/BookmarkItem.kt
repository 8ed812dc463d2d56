package com.calnovo.app.library.presentation.model

import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark

/**
 * A bookmark of the library: a PDF page ([pdfBookmark]) or a story ([storyBookmark]) of an issue,
 * with the issue's access ([issue], null when the issue is no longer in the library).
 */
data class BookmarkItem(
    val pdfBookmark: PdfBookmark? = null,
    val storyBookmark: StoryBookmark? = null,
    val issue: LibraryIssueItem? = null,
) : LibraryEntry {
    val id: String = pdfBookmark?.let { "pdf-${it.id}" } ?: "story-${storyBookmark?.id}"
    val publicationId: Int = pdfBookmark?.publicationId ?: storyBookmark?.publicationId ?: 0
    val issueId: Int = pdfBookmark?.issueId ?: storyBookmark?.issueId ?: 0
    val pdfIndex: Int? = pdfBookmark?.pdfIndex
    val storyId: Int? = storyBookmark?.storyId
    val publicationName: String = pdfBookmark?.publicationName ?: storyBookmark?.publicationName.orEmpty()
    val issueName: String = pdfBookmark?.issueName ?: storyBookmark?.issueName.orEmpty()
    val title: String = storyBookmark?.storyTitle ?: pdfBookmark?.folioNumber.orEmpty()
    val thumbnail: String = (pdfBookmark?.pdfThumbnail ?: storyBookmark?.storyThumbnail
        ?: pdfBookmark?.issueCover ?: storyBookmark?.issueCover).orEmpty()
    val createdAt: Long = pdfBookmark?.createdAt ?: storyBookmark?.createdAt ?: 0L
    val publishDate: Long = pdfBookmark?.publishDate ?: storyBookmark?.publishDate ?: 0L

    fun isPdf() = pdfBookmark != null

    fun isCheckout() = issue?.isCheckout() == true

    fun isFromAnExpiredCheckout() = issue?.isAnExpiredCheckout() == true
}
