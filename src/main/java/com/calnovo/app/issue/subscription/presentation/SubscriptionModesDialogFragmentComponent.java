package com.calnovo.app.issue.subscription.presentation;

/**
 * Injector for SubscriptionModesDialogFragment.
 */
public interface SubscriptionModesDialogFragmentComponent {
  /**
   * Injects the members of SubscriptionModesDialogFragment.
   */
  void injectSubscriptionModesDialogFragment(
          SubscriptionModesDialogFragment fragment);
}
