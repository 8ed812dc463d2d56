package com.calnovo.app.consent.presentation.activity;

/**
 * Injector for ConsentActivity; the activity component implements it.
 */
public interface ConsentActivity_GeneratedInjector {
  void injectConsentActivity(ConsentActivity activity);
}
