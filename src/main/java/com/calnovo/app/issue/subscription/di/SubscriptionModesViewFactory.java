package com.calnovo.app.issue.subscription.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.subscription.presentation.SubscriptionView;

import gi.c_2;
import gi.e_2;

import javax.inject.Provider;

/**
 * Builds the SubscriptionView from whatever fragment the provider yields.
 */
public final class SubscriptionModesViewFactory implements c_2<SubscriptionView> {
  private final Provider<Fragment> fragmentProvider;

  public SubscriptionModesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionView get() {
    // Nothing is cached here: each get fetches the fragment and asks the module for a view again.
    return provideView(fragmentProvider.get());
  }

  public static SubscriptionModesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SubscriptionModesViewFactory(fragmentProvider);
  }

  public static SubscriptionView provideView(Fragment view) {
    return e_2.e(SubscriptionModesModule.Companion.provideView(view));
  }
}
