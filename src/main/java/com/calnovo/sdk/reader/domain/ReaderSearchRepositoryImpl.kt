/*
 * Maintains a per-issue search index of story text. It reads each story's HTML file, strips the
 * markup through HtmlCleanerInteractor, stores one StorySearchContent row per story and reads
 * those rows back. Creation only fills in stories that have no row yet, so running it again after
 * a partial run adds just the missing ones, and deletion clears the whole issue.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.features.story.Story
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContent
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentRepository
import com.calnovo.sdk.filesystem.FileSystemRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReaderSearchRepositoryImpl @Inject constructor(
    private val htmlCleaner: HtmlCleanerInteractor,
    private val fileSystemRepository: FileSystemRepository,
    private val storyRepository: StoryRepository,
    private val storySearchContentRepository: StorySearchContentRepository
) : ReaderSearchRepository {

    override fun deleteSearchableContentFromIssue(issueId: Int) {
        storySearchContentRepository.deleteByIssueId(issueId)
    }

    override fun getContentsFromIssue(issueId: Int) =
        storySearchContentRepository.getByIssueId(issueId)

    /**
     * Skips stories that already have a search row, and stories for which no story.html file is
     * returned. Only errors thrown while reading the file propagate.
     */
    override fun createSearchableContentFromIssue(
        issueId: Int,
        publicationId: Int
    ) {
        val stories = storyRepository.getStoriesByIssue(issueId)
        val contents = storySearchContentRepository.getByIssueId(issueId)
        stories
            .filter { story ->
                contents.none { it.storyId == story.storyId }
            }.forEach { story ->
                fileSystemRepository
                    .getStoryFile(publicationId, issueId, story.storyId, "story.html")
                    ?.readText()
                    ?.let {
                        saveSearchableContent(story, it)
                    }
            }
    }

    /**
     * Throws NoSuchElementException when the issue has no story with this id. It returns null when
     * the story exists but has no search row yet.
     */
    override fun getSearchableContent(
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ) = storyRepository.getStoriesByIssue(issueId)
        .first { it.storyId == storyId }
        .let { story ->
            getContentsFromIssue(issueId).firstOrNull { it.storyId == story.storyId }
        }

    /**
     * The content is stored after HTML cleaning, while the title is copied from the story as is.
     */
    override fun saveSearchableContent(story: Story, content: String) {
        StorySearchContent(
            0,
            issueId = story.issueId,
            storyId = story.storyId,
            title = story.title,
            content = htmlCleaner.cleanHtml(content)
        ).also {
            storySearchContentRepository.insert(it)
        }
    }
}
