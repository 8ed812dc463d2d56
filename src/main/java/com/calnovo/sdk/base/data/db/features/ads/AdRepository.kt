/*
 * Reads one ad by its ad id through a suspending DAO call and stores a list through the DAO's
 * blocking insert.
 */
package com.calnovo.sdk.base.data.db.features.ads

import com.calnovo.sdk.base.data.db.SdkDatabase
import javax.inject.Inject

class AdRepository @Inject constructor(database: SdkDatabase) {

    private val adDao = database.adDao

    suspend fun getByAdId(adId: Int): AdEntity? = adDao.getByAdId(adId)

    fun insertAll(ads: List<AdEntity>) = adDao.insertAllBlocking(ads)
}
