/*
 * Idle state in which a sync button click starts a new sync.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

object DefaultState : ViewState()
