/*
 * Declares a single call that takes a DownloadPreferencesFragment for injection.
 */
package com.calnovo.app.profile.preferences.download.presentation;

public interface DownloadPreferencesFragmentComponent {
  void injectDownloadPreferencesFragment(DownloadPreferencesFragment fragment);
}
