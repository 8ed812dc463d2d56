/*
 * Declares ad storage: two blocking inserts and one suspending lookup that returns an AdEntity.
 */
package com.calnovo.sdk.base.data.db.features.ads;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AdDao {
  void insertAllBlocking(List<AdEntity> ads);

  void insertBlocking(AdEntity ad);

  Object getByAdId(int adId, Continuation<? super AdEntity> continuation);
}
