/*
 * Declares publication table access: a name lookup by id, single and bulk inserts, and a delete by
 * id.
 */
package com.calnovo.sdk.base.data.db.features.publication;

import java.util.List;

public interface PublicationDao {

    String getPublicationName(int publicationId);

    void insertAllBlocking(List<PublicationEntity> PublicationEntityList);

    long insertBlocking(PublicationEntity PublicationEntity);

    void deleteByIdBlocking(int publicationId);
}
