package com.calnovo.sdk.howtonavigate.presentation;

/**
 * What the activity component does for HowToNavigateActivity; Hilt_HowToNavigateActivity asks it.
 */
public interface HowToNavigateActivity_GeneratedInjector {
  void injectHowToNavigateActivity(HowToNavigateActivity howToNavigateActivity);
}
