package com.calnovo.sdk.base.data.db.features.story

/**
 * A story of an issue as the reader shows it; missing texts are empty.
 */
data class Story(
    val issueId: Int,
    val storyId: Int,
    val index: Int,
    val title: String,
    val intro: String,
    val thumbnail: String,
    val pageRange: String,
    val sectionName: String
)

fun StoryEntity.toStory() = Story(
    issueId = issueId,
    storyId = storyId,
    index = index,
    title = title.orEmpty(),
    intro = intro.orEmpty(),
    thumbnail = thumbnail.orEmpty(),
    pageRange = pageRange.orEmpty(),
    sectionName = sectionName.orEmpty()
)
