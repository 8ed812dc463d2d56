/*
 * Supplies AdRepository objects to Dagger. Each get() call reads an SdkDatabase from the held
 * provider and passes it to newInstance, so every call builds a new AdRepository over that
 * database.
 */
package com.calnovo.sdk.base.data.db.features.ads;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdRepository_Factory implements Factory<AdRepository> {
  private final Provider<SdkDatabase> databaseProvider;

  public AdRepository_Factory(Provider<SdkDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static AdRepository_Factory create(Provider<SdkDatabase> databaseProvider) {
    return new AdRepository_Factory(databaseProvider);
  }

  public static AdRepository newInstance(SdkDatabase database) {
    return new AdRepository(database);
  }
}
