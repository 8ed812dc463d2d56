/*
 * Stores story image rows in batches and reads the rows of one story of an issue.
 */
package com.calnovo.sdk.base.data.db.features.storyimage;

import java.util.List;

public interface StoryImageDao {

    void insertAllBlocking(List<StoryImageEntity> images);

    List<StoryImageEntity> getByStoryId(int issueId, int storyId);
}
