/*
 * AycrStartReadingActivityBase.inject casts the activity's component to this and calls it once.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation;

/**
 * Injector for AycrStartReadingActivity.
 */
public interface AycrStartReadingActivity_GeneratedInjector {
  void injectAycrStartReadingActivity(AycrStartReadingActivity activity);
}
