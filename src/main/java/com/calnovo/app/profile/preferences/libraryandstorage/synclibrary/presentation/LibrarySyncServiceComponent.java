package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

/**
 * The sync service casts its generated component to this type to inject itself.
 */
public interface LibrarySyncServiceComponent {
  void injectLibrarySyncService(LibrarySyncService service);
}
