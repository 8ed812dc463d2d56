package com.calnovo.sdk.base.data.db.features.storyimage

/**
 * A row of the `story_image` table: one image URL of a story.
 */
data class StoryImageEntity(
    val id: Int,
    val issueId: Int,
    val storyId: Int,
    val imageUrl: String?
)
