package com.calnovo.sdk.base.navigator

/**
 * Where a story's text comes from: a story of a downloaded issue, or an article read online (the
 * explore feed, saved articles, search).
 */
enum class StoryType {
    ISSUE_STORY,
    ARTICLE
}
