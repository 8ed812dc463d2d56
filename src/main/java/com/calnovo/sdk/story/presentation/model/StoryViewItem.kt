package com.calnovo.sdk.story.presentation.model

/**
 * A story of an issue in the text reader.
 */
data class StoryViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    val storyId: Int,
    val title: String?
) : BaseStoryViewItem()
