/*
 * Reads an issue's stories through storyDao and converts each StoryEntity to a Story, with missing
 * texts as empty strings. Batches of entities are stored unconverted.
 */
package com.calnovo.sdk.base.data.db.features.story

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class StoryRepository @Inject constructor(database: SdkDatabase) {

    private val storyDao = database.storyDao

    /**
     * The stories of the issue, in their order in the issue.
     */
    fun getStoriesByIssue(issueId: Int): List<Story> = storyDao.getByIssueId(issueId).map { it.toStory() }

    fun getStory(issueId: Int, storyId: Int): Story? = storyDao.getById(issueId, storyId)?.toStory()

    fun insertAll(stories: List<StoryEntity>) = storyDao.insertAllBlocking(stories)
}
