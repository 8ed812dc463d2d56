/*
 * Passes publication access straight to publicationDao: reads a name, which may be null, stores a
 * PublicationEntity, and deletes by publication id.
 */
package com.calnovo.sdk.base.data.db.features.publication

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class PublicationRepository @Inject constructor(database: SdkDatabase) {

    private val publicationDao = database.publicationDao

    fun getPublicationName(publicationId: Int): String? = publicationDao.getPublicationName(publicationId)

    fun insert(publication: PublicationEntity) = publicationDao.insertBlocking(publication)

    fun delete(publicationId: Int) = publicationDao.deleteByIdBlocking(publicationId)
}
