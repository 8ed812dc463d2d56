package com.calnovo.sdk.thankyouforreading.presentation;

/**
 * What the fragment component does for ThankYouForReadingFragment; its Hilt base asks it.
 */
public interface ThankYouForReadingFragment_GeneratedInjector {
  void injectThankYouForReadingFragment(ThankYouForReadingFragment thankYouForReadingFragment);
}
