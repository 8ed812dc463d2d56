/*
 * Declares a single call that takes a LibraryPreferencesFragment for injection.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

public interface LibraryPreferencesFragmentComponent {
  void injectLibraryPreferencesFragment(LibraryPreferencesFragment fragment);
}
