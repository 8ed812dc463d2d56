package com.calnovo.sdk.base.data.db.features.storypdf

/**
 * A row of the `story_pdf` table: links a story to one of the PDF pages (pages.id) it covers.
 */
data class StoryPdfEntity(
    val id: Int,
    val issueId: Int,
    val storyId: Int,
    val pageId: Int
)
