/*
 * Callback fired by SyncStateController when a click starts a sync.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

interface SyncStartListener {
    fun onStartSync()
}
