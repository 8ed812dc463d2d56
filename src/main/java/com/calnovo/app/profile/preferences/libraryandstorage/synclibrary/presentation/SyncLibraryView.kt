/*
 * Callbacks the presenter uses to report sync outcomes and errors; SyncLibraryActivity resets the
 * sync button in each.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import android.content.Context
import com.calnovo.app.base.presentation.view.BaseView

interface SyncLibraryView : BaseView {
    fun getViewContext(): Context

    override fun onNetworkError()

    fun onSyncError()

    fun onSyncSuccess()

    override fun onUnexpectedError()
}
