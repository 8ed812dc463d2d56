/*
 * Supplies WikiInteractor instances from a provider of WikiResourceManager. create binds the
 * provider; each get reads it and passes the result to newInstance, which calls the constructor,
 * so no interactor is cached here.
 */
package com.calnovo.sdk.wiki.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WikiInteractor_Factory implements Factory<WikiInteractor> {
  private final Provider<WikiResourceManager> resourceManagerProvider;

  public WikiInteractor_Factory(Provider<WikiResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public WikiInteractor get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static WikiInteractor_Factory create(
      Provider<WikiResourceManager> resourceManagerProvider) {
    return new WikiInteractor_Factory(resourceManagerProvider);
  }

  public static WikiInteractor newInstance(WikiResourceManager resourceManager) {
    return new WikiInteractor(resourceManager);
  }
}
