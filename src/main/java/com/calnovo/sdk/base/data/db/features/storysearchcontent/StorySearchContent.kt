/*
 * Searchable text of a story, with conversions to and from its row. Reading turns a null title or
 * content into an empty string.
 */
package com.calnovo.sdk.base.data.db.features.storysearchcontent

/**
 * The searchable text of a story.
 */
data class StorySearchContent(
    val id: Int,
    val issueId: Int,
    val storyId: Int,
    val title: String,
    val content: String
)

fun StorySearchContentEntity.toStorySearchContent() =
    StorySearchContent(id, issueId, storyId, title.orEmpty(), content.orEmpty())

/**
 * Writing back stores empty strings, not null.
 */
fun StorySearchContent.toEntity() = StorySearchContentEntity(id, issueId, storyId, title, content)
