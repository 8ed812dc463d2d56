/*
 * Creates a StorySearchContentRepository for Dagger. Each get call resolves the SdkDatabase
 * provider and returns a new repository; the static create and newInstance methods allow the same
 * wiring by hand.
 */
package com.calnovo.sdk.base.data.db.features.storysearchcontent;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorySearchContentRepository_Factory implements Factory<StorySearchContentRepository> {
  private final Provider<SdkDatabase> databaseProvider;

  public StorySearchContentRepository_Factory(Provider<SdkDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorySearchContentRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static StorySearchContentRepository_Factory create(
      Provider<SdkDatabase> databaseProvider) {
    return new StorySearchContentRepository_Factory(databaseProvider);
  }

  /**
   * Takes an already resolved SdkDatabase, with no provider involved.
   */
  public static StorySearchContentRepository newInstance(SdkDatabase database) {
    return new StorySearchContentRepository(database);
  }
}
