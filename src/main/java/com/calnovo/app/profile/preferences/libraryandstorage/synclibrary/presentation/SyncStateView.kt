/*
 * Renders the idle and syncing looks chosen by SyncStateController.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

interface SyncStateView {
    fun showDefaultState()
    fun showSyncState()
}
