/*
 * Presenter operations the sync activity calls: help and library navigation, starting a sync in a
 * caller-supplied scope, task cancellation and teardown.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter
import kotlinx.coroutines.CoroutineScope

interface SyncLibraryPresenterContract : Presenter {
    fun cancelTask(task: CoroutineTask)
    fun goToFaqsAndHelp()
    fun goToLibrary()
    override fun onDestroy()
    fun startLibrarySync(scope: CoroutineScope)
}
