/*
 * Builds a LegacyDatabase for Dagger from the Application, a LegacyMigrations provider, a lazily
 * held token provider and an Analytics provider, creating a new database object on every get call.
 */
package com.calnovo.sdk.base.data.db.legacy;

import dagger.Lazy;

import analytics.Analytics;

import android.app.Application;

import com.calnovo.token.data.Token;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyDatabase_Factory implements Factory<LegacyDatabase> {
  private final Provider<Application> contextProvider;

  private final Provider<LegacyMigrations> legacyMigrationsProvider;

  /**
   * The outer provider is resolved in get, while the Lazy and the Token provider inside it are
   * handed on untouched, so no Token is fetched when the database is built.
   */
  private final Provider<Lazy<Provider<Token>>> tokenCallbackProvider;

  private final Provider<Analytics> analyticsRepositoryProvider;

  public LegacyDatabase_Factory(Provider<Application> contextProvider,
      Provider<LegacyMigrations> legacyMigrationsProvider,
      Provider<Lazy<Provider<Token>>> tokenCallbackProvider,
      Provider<Analytics> analyticsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.legacyMigrationsProvider = legacyMigrationsProvider;
    this.tokenCallbackProvider = tokenCallbackProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public LegacyDatabase get() {
    // Only the Application and the token Lazy are resolved here; migrations and analytics stay as
    // providers, so LegacyDatabase decides when to create them.
    return newInstance(contextProvider.get(), legacyMigrationsProvider, tokenCallbackProvider.get(), analyticsRepositoryProvider);
  }

  public static LegacyDatabase_Factory create(Provider<Application> contextProvider,
      Provider<LegacyMigrations> legacyMigrationsProvider,
      Provider<Lazy<Provider<Token>>> tokenCallbackProvider,
      Provider<Analytics> analyticsRepositoryProvider) {
    return new LegacyDatabase_Factory(contextProvider, legacyMigrationsProvider, tokenCallbackProvider, analyticsRepositoryProvider);
  }

  public static LegacyDatabase newInstance(Application context,
      Provider<LegacyMigrations> legacyMigrationsProvider, Lazy<Provider<Token>> tokenCallback,
      Provider<Analytics> analyticsRepositoryProvider) {
    return new LegacyDatabase(context, legacyMigrationsProvider, tokenCallback, analyticsRepositoryProvider);
  }
}
