package com.calnovo.sdk.story.presentation.model

/**
 * An advertisement page between the stories of an issue.
 */
data class StoryAdViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    val adId: Int
) : BaseStoryViewItem()
