/*
 * Static setters that put a presenter, a web view presenter, an event manager and paywall
 * analytics into a StoryViewFragment's fields. Each one writes a single field directly, so those
 * fields must be visible to this package. A second call simply overwrites the field, and null is
 * not checked.
 */
package com.calnovo.sdk.story.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics;
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract;

/**
 * Sets the fields the DI graph gives a story page.
 */
public final class StoryViewFragment_MembersInjector {
  /**
   * Never instantiated; every member is static.
   */
  private StoryViewFragment_MembersInjector() {
  }

  public static void injectPresenter(StoryViewFragment instance, StoryViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWebViewPresenter(StoryViewFragment instance, ReaderWebViewContract.Presenter webViewPresenter) {
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectEventManager(StoryViewFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectMeteredPaywallAnalytics(StoryViewFragment instance, MeteredPaywallAnalytics meteredPaywallAnalytics) {
    instance.meteredPaywallAnalytics = meteredPaywallAnalytics;
  }
}
