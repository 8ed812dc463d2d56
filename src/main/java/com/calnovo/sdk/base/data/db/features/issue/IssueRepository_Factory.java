/*
 * Dagger factory that builds an IssueRepository from an SdkDatabase provider. get resolves the
 * provider and hands the database to newInstance, so each call creates a new repository instead of
 * reusing one.
 */
package com.calnovo.sdk.base.data.db.features.issue;

import com.calnovo.sdk.base.data.db.SdkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueRepository_Factory implements Factory<IssueRepository> {
  private final Provider<SdkDatabase> sdkDatabaseProvider;

  public IssueRepository_Factory(Provider<SdkDatabase> sdkDatabaseProvider) {
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public IssueRepository get() {
    return newInstance(sdkDatabaseProvider.get());
  }

  /**
   * The static create and newInstance methods let generated component code build the factory or a
   * repository without the instance get path.
   */
  public static IssueRepository_Factory create(Provider<SdkDatabase> sdkDatabaseProvider) {
    return new IssueRepository_Factory(sdkDatabaseProvider);
  }

  public static IssueRepository newInstance(SdkDatabase sdkDatabase) {
    return new IssueRepository(sdkDatabase);
  }
}
