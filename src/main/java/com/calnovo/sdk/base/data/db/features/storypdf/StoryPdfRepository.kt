/*
 * Reads an issue's story-to-page links through storyPdfDao, in the two groupings the DAO defines,
 * and turns each joined row into StoryPdfWithRelations. insertAll stores entities unconverted.
 */
package com.calnovo.sdk.base.data.db.features.storypdf

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class StoryPdfRepository @Inject constructor(database: SdkDatabase) {

    private val storyPdfDao = database.storyPdfDao

    fun getStoriesPerPage(issueId: Int): List<StoryPdfWithRelations> =
        storyPdfDao.getStoriesPerPage(issueId).map { it.toStoryPdfWithRelations() }

    fun getPagesPerStory(issueId: Int): List<StoryPdfWithRelations> =
        storyPdfDao.getPagesPerStory(issueId).map { it.toStoryPdfWithRelations() }

    fun insertAll(storyPdfs: List<StoryPdfEntity>) = storyPdfDao.insertAllBlocking(storyPdfs)
}
