/*
 * Dagger factory that builds a DownloadPriorityRepository from an SdkDatabase. get() asks the
 * provider for the database on each call and passes it to newInstance, so each call constructs a
 * new repository. create() wraps a provider, and newInstance builds directly from a database.
 */
package com.calnovo.sdk.base.data.db.features.download;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPriorityRepository_Factory implements Factory<DownloadPriorityRepository> {
  private final Provider<SdkDatabase> databaseProvider;

  public DownloadPriorityRepository_Factory(Provider<SdkDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadPriorityRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static DownloadPriorityRepository_Factory create(Provider<SdkDatabase> databaseProvider) {
    return new DownloadPriorityRepository_Factory(databaseProvider);
  }

  public static DownloadPriorityRepository newInstance(SdkDatabase database) {
    return new DownloadPriorityRepository(database);
  }
}
