package com.calnovo.sdk.story.domain

import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor
import com.calnovo.sdk.reader.domain.ReaderSearchRepository

/**
 * A story's plain text, to be read aloud: a downloaded issue's story from its search index when
 * indexed, else (and for articles) its HTML cleaned of the markup; empty when the story has none.
 */
class StoryPlainContentsInteractor(
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val readerSearchRepository: ReaderSearchRepository,
    private val storyViewInteractor: StoryViewInteractor,
    private val storyPlainContentsManager: StoryPlainContentsManager,
) {
    fun getContents(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int): String {
        storyPlainContentsManager.get(publicationId, issueId, storyId)?.let { return it }
        val indexed = if (storyType == StoryType.ISSUE_STORY) {
            runCatching { readerSearchRepository.getSearchableContent(publicationId, issueId, storyId) }.getOrNull()?.content
        } else {
            null
        }
        val contents = indexed
            ?: storyViewInteractor.getStoryHtml(publicationId, issueId, storyId)?.let(htmlCleanerInteractor::cleanHtml)
            ?: return ""
        storyPlainContentsManager.put(publicationId, issueId, storyId, contents)
        return contents
    }
}
