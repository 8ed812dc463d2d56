/*
 * Reads a story's saved HTML from the file system by its publication, issue and story ids.
 */
package com.calnovo.sdk.story.domain

import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageRepository
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository

/** A story's text as the reader keeps it in the story's file (downloaded or loaded online). */
class StoryViewInteractor(
    private val userRepository: UserRepository,
    private val storyImageRepository: StoryImageRepository,
    private val downloadMetadataRepository: DownloadMetadataRepository,
    private val fileSystemRepository: FileSystemRepository,
) {
    /**
     * Returns null when the story file does not exist. Otherwise it returns the file's whole text,
     * read as UTF-8 because that is readText's default.
     */
    fun getStoryHtml(publicationId: Int, issueId: Int, storyId: Int): String? =
        fileSystemRepository.getStoryFile(publicationId, issueId, storyId, STORY_FILE)
            .takeIf { it.exists() }?.readText()

    private companion object {
        // The file name passed with the three ids to find the story's HTML.
        const val STORY_FILE = "story.html"
    }
}
