/*
 * ThankYouActivityBase casts its component to this type to inject ThankYouActivity.
 */
package com.calnovo.app.purchases.thankyou.presentation;

/**
 * Injector for ThankYouActivity.
 */
public interface ThankYouActivity_GeneratedInjector {
  void injectThankYouActivity(ThankYouActivity activity);
}
