/*
 * Tracks whether a sync is running and mirrors each state change onto SyncStateView. A click while
 * idle switches to SyncingState, updates the view, then notifies the listener; a click while
 * syncing is ignored, so repeated taps start no second sync. setDefaultState must be called before
 * clicks are accepted again.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import javax.inject.Inject

class SyncStateController @Inject constructor(private val view: SyncStateView) {

    private var state: ViewState = DefaultState
    var listener: SyncStartListener? = null

    private fun setState(state: ViewState) {
        this.state = state
        updateView()
    }

    private fun updateView() {
        when (state) {
            DefaultState -> view.showDefaultState()
            SyncingState -> view.showSyncState()
        }
    }

    fun onClickSyncButton() {
        when (state) {
            SyncingState -> {
            }
            else -> {
                setSyncState()
                listener?.onStartSync()
            }
        }
    }

    fun setDefaultState() = setState(DefaultState)

    fun setSyncState() = setState(SyncingState)

    /**
     * Redraws the view for the stored state without changing it.
     */
    fun showCurrentState() = updateView()
}
