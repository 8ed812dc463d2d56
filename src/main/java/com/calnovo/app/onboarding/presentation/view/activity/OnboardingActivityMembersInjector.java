package com.calnovo.app.onboarding.presentation.view.activity;

import onboarding.OnboardingInteractor;

/** Sets OnboardingActivity's injected members, for the DI graph. */
public final class OnboardingActivityMembersInjector {
  private OnboardingActivityMembersInjector() {
  }

  public static void injectInteractor(OnboardingActivity instance, OnboardingInteractor interactor) {
    instance.interactor = interactor;
  }
}
