package com.calnovo.sdk.base.data.db.features.storypdf

/**
 * A story_pdf link joined with the index of its page.
 */
data class StoryPdfWithRelationsEntity(
    val issueId: Int,
    val storyId: Int,
    val pageId: Int,
    val pageIndex: Int
)
