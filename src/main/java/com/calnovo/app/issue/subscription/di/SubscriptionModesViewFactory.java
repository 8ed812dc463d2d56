/*
 * Produces the SubscriptionView for the subscription modes screen. Each get() pulls the current
 * Fragment from its provider and passes it to SubscriptionModesModule's companion provideView,
 * which builds the view.
 */
package com.calnovo.app.issue.subscription.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.subscription.presentation.SubscriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModesViewFactory implements Factory<SubscriptionView> {
  private final Provider<Fragment> fragmentProvider;

  public SubscriptionModesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionView get() {
    return provideView(fragmentProvider.get());
  }

  public static SubscriptionModesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SubscriptionModesViewFactory(fragmentProvider);
  }

  public static SubscriptionView provideView(Fragment view) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(SubscriptionModesModule.Companion.provideView(view));
  }
}
