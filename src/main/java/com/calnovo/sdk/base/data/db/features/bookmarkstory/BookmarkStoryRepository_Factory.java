/*
 * Supplies BookmarkStoryRepository instances to Dagger. Each get call takes an SdkDatabase from
 * the provider and constructs a new repository with it. create wraps a provider, and newInstance
 * builds a repository directly from a database.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkstory;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkStoryRepository_Factory implements Factory<BookmarkStoryRepository> {
  private final Provider<SdkDatabase> sdkDatabaseProvider;

  public BookmarkStoryRepository_Factory(Provider<SdkDatabase> sdkDatabaseProvider) {
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public BookmarkStoryRepository get() {
    return newInstance(sdkDatabaseProvider.get());
  }

  public static BookmarkStoryRepository_Factory create(Provider<SdkDatabase> sdkDatabaseProvider) {
    return new BookmarkStoryRepository_Factory(sdkDatabaseProvider);
  }

  public static BookmarkStoryRepository newInstance(SdkDatabase sdkDatabase) {
    return new BookmarkStoryRepository(sdkDatabase);
  }
}
