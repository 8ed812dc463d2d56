package com.calnovo.sdk.base.data.db.features.story

/**
 * A row of the `stories` table, keyed by issueId and storyId.
 */
data class StoryEntity(
    val issueId: Int,
    val storyId: Int,
    val index: Int,
    val title: String?,
    val intro: String?,
    val thumbnail: String?,
    val pageRange: String?,
    val sectionName: String?
)
