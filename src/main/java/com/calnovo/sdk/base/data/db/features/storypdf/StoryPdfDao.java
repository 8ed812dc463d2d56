package com.calnovo.sdk.base.data.db.features.storypdf;

import java.util.List;

public interface StoryPdfDao {

    void insertBlocking(StoryPdfEntity entity);

    void insertAllBlocking(List<StoryPdfEntity> entity);

    List<StoryPdfWithRelationsEntity> getStoriesPerPage(int issueId);

    /**
     * The first page of each story of the issue, with every story on that page.
     */
    List<StoryPdfWithRelationsEntity> getPagesPerStory(int issueId);
}
