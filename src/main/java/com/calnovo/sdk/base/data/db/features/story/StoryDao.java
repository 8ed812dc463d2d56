package com.calnovo.sdk.base.data.db.features.story;

import java.util.List;

public interface StoryDao {

    void insertAllBlocking(List<StoryEntity> stories);

    List<StoryEntity> getByIssueId(int issueId);

    /**
     * Returns null when the issue has no such story.
     */
    StoryEntity getById(int issueId, int storyId);
}
