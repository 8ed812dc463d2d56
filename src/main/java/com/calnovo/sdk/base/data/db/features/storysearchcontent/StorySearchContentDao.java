/*
 * Stores, reads and deletes story search text. deleteByIdBlocking takes an issue id, not a row id.
 */
package com.calnovo.sdk.base.data.db.features.storysearchcontent;

import java.util.List;

public interface StorySearchContentDao {

    void insertBlocking(StorySearchContentEntity entity);

    void insertAllBlocking(List<StorySearchContentEntity> entity);

    void deleteByIdBlocking(int issueId);

    List<StorySearchContentEntity> getByIssueId(int issueId);
}
