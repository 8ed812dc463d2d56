/*
 * State during a sync, in which button clicks are ignored.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

object SyncingState : ViewState()
