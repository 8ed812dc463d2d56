/*
 * Declares the issue table's data access contract: reads of one or all issues, alone or joined
 * with stories, ads or information, counts by publication or id, blocking field updates, inserts
 * and a delete by id.
 */
package com.calnovo.sdk.base.data.db.features.issue;

import java.util.List;

public interface IssueDao {

    IssueWithStoriesAndAdsEntity getByIdWithStoriesAndAds(int issueId);

    List<IssueWithInformationEntity> getAllWithInformation();

    IssueWithInformationEntity getByIdWithInformation(int issueId);

    IssueEntity getById(int issueId);

    long getCountByPublication(int publicationId);

    long getCountById(int issueId);

    void updateDownloadStatusBlocking(int issueId, int downloadState);

    /**
     * Takes no issue id, so the update cannot be narrowed to one issue through its arguments.
     */
    void updateOwnerIdBlocking(long ownerId);

    void updateLastPageAndMode(int issueId, int page, int mode);

    void updateLastTimeOpened(int issueId, long timestamp);

    List<IssueWithInformationEntity> getAllWithInformationOlderThan(long timeStamp);

    void insertAllBlocking(List<IssueEntity> IssueEntityList);

    long insertBlocking(IssueEntity issueEntity);

    void deleteBlocking(int issueId);
}
