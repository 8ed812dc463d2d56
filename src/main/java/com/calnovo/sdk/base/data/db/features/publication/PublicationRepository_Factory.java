package com.calnovo.sdk.base.data.db.features.publication;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PublicationRepository from an SdkDatabase provider. get reads the
 * provider on each call and passes the database to newInstance, so each call creates a new
 * repository.
 */
public final class PublicationRepository_Factory implements Factory<PublicationRepository> {
  private final Provider<SdkDatabase> databaseProvider;

  public PublicationRepository_Factory(Provider<SdkDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PublicationRepository get() {
    return newInstance(databaseProvider.get());
  }

  /**
   * Static entry points for generated component code that builds the factory or a repository
   * directly.
   */
  public static PublicationRepository_Factory create(Provider<SdkDatabase> databaseProvider) {
    return new PublicationRepository_Factory(databaseProvider);
  }

  public static PublicationRepository newInstance(SdkDatabase database) {
    return new PublicationRepository(database);
  }
}
