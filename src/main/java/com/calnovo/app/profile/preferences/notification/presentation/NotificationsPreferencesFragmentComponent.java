/*
 * Declares a single call that takes a NotificationsPreferencesFragment for injection.
 */
package com.calnovo.app.profile.preferences.notification.presentation;

public interface NotificationsPreferencesFragmentComponent {
  void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment fragment);
}
