package com.calnovo.sdk.base.data.db.features.pdfpage;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PdfPageRepository from an SdkDatabase provider. get looks the
 * database up through the provider on every call and passes it to newInstance, so each call yields
 * a new repository.
 */
public final class PdfPageRepository_Factory implements Factory<PdfPageRepository> {
  private final Provider<SdkDatabase> sdkDatabaseProvider;

  public PdfPageRepository_Factory(Provider<SdkDatabase> sdkDatabaseProvider) {
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public PdfPageRepository get() {
    return newInstance(sdkDatabaseProvider.get());
  }

  /**
   * Static entry points for generated component code that builds the factory or a repository
   * directly.
   */
  public static PdfPageRepository_Factory create(Provider<SdkDatabase> sdkDatabaseProvider) {
    return new PdfPageRepository_Factory(sdkDatabaseProvider);
  }

  public static PdfPageRepository newInstance(SdkDatabase sdkDatabase) {
    return new PdfPageRepository(sdkDatabase);
  }
}
