/*
 * Supplies the IssueMoreInfoViewModel key string to the dependency graph. Both get() and provide()
 * return IssueMoreInfoViewModelKey.provide(), with a NullPointerException if that were ever null,
 * and create() hands out one shared instance.
 */
package com.calnovo.app.issue.moreinfo.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueMoreInfoViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IssueMoreInfoViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IssueMoreInfoViewModelKey.provide());
  }

  /**
   * Holder class, so INSTANCE is built when create() first touches it and is shared after that.
   */
  private static final class InstanceHolder {
    private static final IssueMoreInfoViewModelKeyFactory INSTANCE = new IssueMoreInfoViewModelKeyFactory();
  }
}
