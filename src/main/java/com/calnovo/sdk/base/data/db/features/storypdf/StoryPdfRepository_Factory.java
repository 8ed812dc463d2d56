/*
 * Supplies StoryPdfRepository instances for Dagger: get resolves the SdkDatabase provider and
 * builds a new repository on every call, with no caching here.
 */
package com.calnovo.sdk.base.data.db.features.storypdf;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryPdfRepository_Factory implements Factory<StoryPdfRepository> {
  private final Provider<SdkDatabase> sdkDatabaseProvider;

  public StoryPdfRepository_Factory(Provider<SdkDatabase> sdkDatabaseProvider) {
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public StoryPdfRepository get() {
    return newInstance(sdkDatabaseProvider.get());
  }

  public static StoryPdfRepository_Factory create(Provider<SdkDatabase> sdkDatabaseProvider) {
    return new StoryPdfRepository_Factory(sdkDatabaseProvider);
  }

  /**
   * Lets callers build a repository from an SdkDatabase they already hold.
   */
  public static StoryPdfRepository newInstance(SdkDatabase sdkDatabase) {
    return new StoryPdfRepository(sdkDatabase);
  }
}
