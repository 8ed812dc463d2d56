/*
 * Sealed root of the sync button states, DefaultState and SyncingState.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

sealed class ViewState
