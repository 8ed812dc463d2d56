package com.calnovo.sdk.story.domain

/** The plain texts worked out so far, by story, so a story read again is not cleaned again. */
class StoryPlainContentsManager {
    private val contents = mutableMapOf<Triple<Int, Int, Int>, String>()

    fun get(publicationId: Int, issueId: Int, storyId: Int): String? = contents[Triple(publicationId, issueId, storyId)]

    fun put(publicationId: Int, issueId: Int, storyId: Int, content: String) {
        contents[Triple(publicationId, issueId, storyId)] = content
    }
}
