package com.calnovo.app.purchases.thankyou.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;

/**
 * Sets the fields of ThankYouActivity that the graph injects.
 */
public final class ThankYouActivity_MembersInjector {
  private ThankYouActivity_MembersInjector() {
  }

  public static void injectEventManager(ThankYouActivity instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
