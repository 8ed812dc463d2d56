package com.calnovo.sdk.story.presentation.model

/**
 * A page of the text reader's pager.
 */
abstract class BaseStoryViewItem {
    abstract val publicationId: Int
    abstract val issueId: Int
}
