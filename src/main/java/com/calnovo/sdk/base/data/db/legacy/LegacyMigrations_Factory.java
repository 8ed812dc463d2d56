/*
 * Builds LegacyMigrations for Dagger with its two dependencies, the SdkDatabase and the API
 * configuration, wrapped as Lazy values, creating a new LegacyMigrations on each get call.
 */
package com.calnovo.sdk.base.data.db.legacy;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.Lazy;

public final class LegacyMigrations_Factory implements Factory<LegacyMigrations> {
  private final Provider<SdkDatabase> newDatabaseProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public LegacyMigrations_Factory(Provider<SdkDatabase> newDatabaseProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.newDatabaseProvider = newDatabaseProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  /**
   * DoubleCheck.lazy calls its provider at most once and caches the result, but each get call
   * makes fresh Lazy wrappers, so each LegacyMigrations instance has its own cache.
   */
  @Override
  public LegacyMigrations get() {
    // Both providers go through DoubleCheck.lazy and reach LegacyMigrations as Lazy values, so the
    // SdkDatabase is not obtained while this object is built.
    return newInstance(DoubleCheck.lazy(newDatabaseProvider), DoubleCheck.lazy(apiConfigurationProvider));
  }

  public static LegacyMigrations_Factory create(Provider<SdkDatabase> newDatabaseProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new LegacyMigrations_Factory(newDatabaseProvider, apiConfigurationProvider);
  }

  /**
   * Accepts Lazy values directly, so a caller can pass deferred instances of its own.
   */
  public static LegacyMigrations newInstance(Lazy<SdkDatabase> newDatabase,
      Lazy<CalnovoApiConfiguration> apiConfiguration) {
    return new LegacyMigrations(newDatabase, apiConfiguration);
  }
}
