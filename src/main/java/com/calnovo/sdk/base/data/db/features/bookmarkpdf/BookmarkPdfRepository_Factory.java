/*
 * Dagger factory that builds a BookmarkPdfRepository from a provided SdkDatabase. Each get call
 * asks the provider for the database again and constructs a new repository, so any sharing of
 * instances depends on the provider and on scoping elsewhere.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkpdf;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkPdfRepository_Factory implements Factory<BookmarkPdfRepository> {
  private final Provider<SdkDatabase> sdkDatabaseProvider;

  public BookmarkPdfRepository_Factory(Provider<SdkDatabase> sdkDatabaseProvider) {
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public BookmarkPdfRepository get() {
    // The database is fetched at call time, not when the factory is created.
    return newInstance(sdkDatabaseProvider.get());
  }

  public static BookmarkPdfRepository_Factory create(
      Provider<SdkDatabase> sdkDatabaseProvider) {
    return new BookmarkPdfRepository_Factory(sdkDatabaseProvider);
  }

  // Static path for building a repository directly from a database that is already available.
  public static BookmarkPdfRepository newInstance(SdkDatabase sdkDatabase) {
    return new BookmarkPdfRepository(sdkDatabase);
  }
}
