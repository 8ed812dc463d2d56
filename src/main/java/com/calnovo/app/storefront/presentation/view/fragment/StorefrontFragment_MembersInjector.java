/*
 * Static setters that write a presenter and an event manager straight into a StorefrontFragment's
 * fields, so those fields must be visible from this package.
 */
package com.calnovo.app.storefront.presentation.view.fragment;

import com.calnovo.sdk.base.presentation.events.EventManager;
import contract.StorefrontViewActions;

/** Sets the shop tab's injected fields. */
public final class StorefrontFragment_MembersInjector {
  /**
   * Never instantiated; only the static methods are used.
   */
  private StorefrontFragment_MembersInjector() {
  }

  public static void injectPresenter(StorefrontFragment instance, StorefrontViewActions presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventManager(StorefrontFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
