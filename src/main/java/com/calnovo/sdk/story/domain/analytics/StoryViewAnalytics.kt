/*
 * Sends one StoryView analytics event per call, carrying a story's publication, issue and story
 * ids.
 */
package com.calnovo.sdk.story.domain.analytics

import analytics.Analytics

/** Analytics of the story pages of the text reader. */
class StoryViewAnalytics(private val analytics: Analytics) {

    /**
     * The ids are sent as decimal strings under fixed parameter names, so story 42 is sent as
     * "42".
     */
    fun trackStoryView(publicationId: Int, issueId: Int, storyId: Int) = analytics.trackEvent(
        EVENT_STORY_VIEW,
        mapOf(PARAM_PUBLICATION_ID to publicationId.toString(), PARAM_ISSUE_ID to issueId.toString(), PARAM_STORY_ID to storyId.toString()),
    )

    private companion object {
        const val EVENT_STORY_VIEW = "StoryView"
        const val PARAM_PUBLICATION_ID = "PublicationId"
        const val PARAM_ISSUE_ID = "IssueId"
        const val PARAM_STORY_ID = "StoryId"
    }
}
