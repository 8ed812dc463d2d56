/*
 * Stores and reads story image rows through storyImageDao, exposing only the URLs on reads.
 */
package com.calnovo.sdk.base.data.db.features.storyimage

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class StoryImageRepository @Inject constructor(database: SdkDatabase) {

    private val storyImageDao = database.storyImageDao

    /**
     * Rows with a null imageUrl are dropped, so the list can be shorter than the stored rows. A
     * story with no rows gives an empty list.
     */
    fun getImageUrls(issueId: Int, storyId: Int): List<String> =
        storyImageDao.getByStoryId(issueId, storyId).mapNotNull { it.imageUrl }

    fun insertAll(images: List<StoryImageEntity>) = storyImageDao.insertAllBlocking(images)
}
