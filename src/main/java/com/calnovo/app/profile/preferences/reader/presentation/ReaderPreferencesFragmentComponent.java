/*
 * Declares a single call that takes a ReaderPreferencesFragment for injection.
 */
package com.calnovo.app.profile.preferences.reader.presentation;

public interface ReaderPreferencesFragmentComponent {
  void injectReaderPreferencesFragment(ReaderPreferencesFragment fragment);
}
