/*
 * Declares a single call that takes a DisplayPreferencesFragment for injection.
 */
package com.calnovo.app.profile.preferences.display.presentation;

public interface DisplayPreferencesFragmentComponent {
  void injectDisplayPreferencesFragment(DisplayPreferencesFragment fragment);
}
