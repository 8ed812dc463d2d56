/*
 * Converts story search text between StorySearchContent and its row around storySearchContentDao.
 * Reads replace nulls with empty strings, insert converts back, and delete removes rows by issue
 * id.
 */
package com.calnovo.sdk.base.data.db.features.storysearchcontent

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class StorySearchContentRepository @Inject constructor(database: SdkDatabase) {

    private val storySearchContentDao = database.storySearchContentDao

    fun getByIssueId(issueId: Int): List<StorySearchContent> =
        storySearchContentDao.getByIssueId(issueId).map { it.toStorySearchContent() }

    fun insert(content: StorySearchContent) = storySearchContentDao.insertBlocking(content.toEntity())

    fun deleteByIssueId(issueId: Int) = storySearchContentDao.deleteByIdBlocking(issueId)
}
