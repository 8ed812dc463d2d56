/*
 * Static setters write the presenter, event manager and dialog navigator straight into
 * MagazineProfileActivity's fields, so those fields must be reachable from this package. The
 * private constructor keeps the class from being instantiated.
 */
package com.calnovo.app.issue.magazineprofile.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;
import navigation.DialogNavigator;

/** Sets MagazineProfileActivity's injected members, for the DI graph. */
public final class MagazineProfileActivityMembersInjector {
  private MagazineProfileActivityMembersInjector() {
  }

  public static void injectPresenter(MagazineProfileActivity instance, MagazineProfileContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventManager(MagazineProfileActivity instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectDialogNavigator(MagazineProfileActivity instance, DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
