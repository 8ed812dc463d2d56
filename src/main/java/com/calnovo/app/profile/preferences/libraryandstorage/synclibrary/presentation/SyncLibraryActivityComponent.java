/*
 * Declares a single call that takes a SyncLibraryActivity for injection.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

public interface SyncLibraryActivityComponent {
  void injectSyncLibraryActivity(SyncLibraryActivity activity);
}
