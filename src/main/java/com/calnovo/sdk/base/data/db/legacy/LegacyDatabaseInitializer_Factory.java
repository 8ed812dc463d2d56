/*
 * Builds a LegacyDatabaseInitializer for Dagger from a LegacyDatabase provider and
 * SharedPreferences, producing a new initializer on each get call.
 */
package com.calnovo.sdk.base.data.db.legacy;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyDatabaseInitializer_Factory implements Factory<LegacyDatabaseInitializer> {
  private final Provider<LegacyDatabase> legacyDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LegacyDatabaseInitializer_Factory(Provider<LegacyDatabase> legacyDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.legacyDatabaseProvider = legacyDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LegacyDatabaseInitializer get() {
    // SharedPreferences is resolved now, but the LegacyDatabase provider is passed on unresolved.
    // Building the initializer therefore does not build the database; that happens only if the
    // initializer calls get on the provider.
    return newInstance(legacyDatabaseProvider, sharedPreferencesProvider.get());
  }

  public static LegacyDatabaseInitializer_Factory create(
      Provider<LegacyDatabase> legacyDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LegacyDatabaseInitializer_Factory(legacyDatabaseProvider, sharedPreferencesProvider);
  }

  /**
   * Same construction as get, for callers that already hold the preferences.
   */
  public static LegacyDatabaseInitializer newInstance(
      Provider<LegacyDatabase> legacyDatabaseProvider, SharedPreferences sharedPreferences) {
    return new LegacyDatabaseInitializer(legacyDatabaseProvider, sharedPreferences);
  }
}
