/*
 * Declares a single call that takes a PreferencesFragment for injection.
 */
package com.calnovo.app.profile.preferences.main.presentation;

public interface PreferencesFragmentComponent {
  void injectPreferencesFragment(PreferencesFragment fragment);
}
