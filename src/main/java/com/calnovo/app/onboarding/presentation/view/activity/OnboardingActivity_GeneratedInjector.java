package com.calnovo.app.onboarding.presentation.view.activity;

/**
 * Injector for OnboardingActivity; the activity component implements it.
 */
public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity activity);
}
