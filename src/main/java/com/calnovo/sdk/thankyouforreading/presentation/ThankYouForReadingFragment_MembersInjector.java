package com.calnovo.sdk.thankyouforreading.presentation;

/**
 * Sets the fields the DI graph gives the thank-you page.
 */
public final class ThankYouForReadingFragment_MembersInjector {
  private ThankYouForReadingFragment_MembersInjector() {
  }

  public static void injectPresenter(ThankYouForReadingFragment instance, ThankYouForReadingContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
