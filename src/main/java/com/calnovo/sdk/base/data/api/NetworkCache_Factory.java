/*
 * Supplies NetworkCache objects to Dagger. Each get() call reads the current Application from the
 * held provider and passes it to newInstance, so every call builds a new NetworkCache.
 */
package com.calnovo.sdk.base.data.api;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkCache_Factory implements Factory<NetworkCache> {
  private final Provider<Application> applicationProvider;

  public NetworkCache_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkCache get() {
    return newInstance(applicationProvider.get());
  }

  public static NetworkCache_Factory create(Provider<Application> applicationProvider) {
    return new NetworkCache_Factory(applicationProvider);
  }

  public static NetworkCache newInstance(Application application) {
    return new NetworkCache(application);
  }
}
