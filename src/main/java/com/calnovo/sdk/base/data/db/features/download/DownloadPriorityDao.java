/*
 * Declares blocking reads and writes of download priority entries tied to a publication and issue,
 * including the highest-priority entry.
 */
package com.calnovo.sdk.base.data.db.features.download;

import java.util.List;

public interface DownloadPriorityDao {

    List<DownloadPriorityEntity> getAll();

    void insertAllBlocking(List<DownloadPriorityEntity> priorities);

    DownloadPriorityEntity getMostPriority();

    void insertBlocking(DownloadPriorityEntity priority);

    int getCount();

    void deleteByIdBlocking(int publicationId, int issueId);
}
