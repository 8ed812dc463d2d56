package com.calnovo.sdk.base.data.db.features.storysearchcontent

/**
 * A row of the `story_search_content` table: the cleaned text of a story, for search.
 */
data class StorySearchContentEntity(
    val id: Int,
    val issueId: Int,
    val storyId: Int,
    val title: String?,
    val content: String?
)
