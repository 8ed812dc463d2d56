/*
 * Supplies WikiResourceManager objects, which need no dependencies.
 */
package com.calnovo.sdk.wiki.domain;

import dagger.internal.Factory;

public final class WikiResourceManager_Factory implements Factory<WikiResourceManager> {
  @Override
  public WikiResourceManager get() {
    return newInstance();
  }

  public static WikiResourceManager_Factory create() {
    // create always returns one shared factory, built on first access to the holder class; get
    // still makes a new manager on each call.
    return InstanceHolder.INSTANCE;
  }

  public static WikiResourceManager newInstance() {
    return new WikiResourceManager();
  }

  private static final class InstanceHolder {
    private static final WikiResourceManager_Factory INSTANCE = new WikiResourceManager_Factory();
  }
}
