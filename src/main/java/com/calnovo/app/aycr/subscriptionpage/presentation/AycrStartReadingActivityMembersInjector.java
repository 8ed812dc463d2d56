package com.calnovo.app.aycr.subscriptionpage.presentation;

import navigation.DialogNavigator;

/**
 * Sets the fields of AycrStartReadingActivity that the graph injects.
 */
public final class AycrStartReadingActivityMembersInjector {
  private AycrStartReadingActivityMembersInjector() {
  }

  public static void injectDialogNavigator(AycrStartReadingActivity instance, DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
