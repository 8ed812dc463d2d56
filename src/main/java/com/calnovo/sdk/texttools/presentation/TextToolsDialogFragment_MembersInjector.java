package com.calnovo.sdk.texttools.presentation;

/**
 * Sets the presenter the DI graph builds for a text tools dialog.
 */
public final class TextToolsDialogFragment_MembersInjector {
  private TextToolsDialogFragment_MembersInjector() {
  }

  public static void injectPresenter(TextToolsDialogFragment instance, TextToolsContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
