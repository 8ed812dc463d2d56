/*
 * Dagger factory that builds a DownloadMetadataRepository from an SdkDatabase. get() asks the
 * provider for the database on each call and passes it to newInstance, so each call constructs a
 * new repository. create() wraps a provider, and newInstance builds directly from a database.
 */
package com.calnovo.sdk.base.data.db.features.download;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadMetadataRepository_Factory implements Factory<DownloadMetadataRepository> {
  private final Provider<SdkDatabase> databaseProvider;

  public DownloadMetadataRepository_Factory(Provider<SdkDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadMetadataRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static DownloadMetadataRepository_Factory create(Provider<SdkDatabase> databaseProvider) {
    return new DownloadMetadataRepository_Factory(databaseProvider);
  }

  public static DownloadMetadataRepository newInstance(SdkDatabase database) {
    return new DownloadMetadataRepository(database);
  }
}
