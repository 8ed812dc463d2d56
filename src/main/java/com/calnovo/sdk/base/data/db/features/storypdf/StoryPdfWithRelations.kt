package com.calnovo.sdk.base.data.db.features.storypdf

/**
 * A story of an issue and a PDF page it appears on.
 */
data class StoryPdfWithRelations(
    val issueId: Int,
    val story: StoryReference,
    val page: PageReference
) {
    data class StoryReference(val storyId: Int)

    data class PageReference(val id: Int, val index: Int)
}

fun StoryPdfWithRelationsEntity.toStoryPdfWithRelations() = StoryPdfWithRelations(
    issueId = issueId,
    story = StoryPdfWithRelations.StoryReference(storyId),
    page = StoryPdfWithRelations.PageReference(pageId, pageIndex)
)
