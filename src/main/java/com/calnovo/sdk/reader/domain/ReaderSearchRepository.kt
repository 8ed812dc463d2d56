package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.features.story.Story
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContent

/**
 * The plain text of an issue's stories, kept for searching inside the issue.
 */
interface ReaderSearchRepository {
    fun deleteSearchableContentFromIssue(issueId: Int)

    fun getContentsFromIssue(issueId: Int): List<StorySearchContent>

    /** Indexes the downloaded stories of the issue that are not indexed yet. */
    fun createSearchableContentFromIssue(issueId: Int, publicationId: Int)

    fun getSearchableContent(publicationId: Int, issueId: Int, storyId: Int): StorySearchContent?

    fun saveSearchableContent(story: Story, content: String)
}
