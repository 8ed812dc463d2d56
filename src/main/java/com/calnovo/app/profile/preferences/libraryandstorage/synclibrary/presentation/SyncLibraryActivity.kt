/*
 * Hosts the sync-library screen: it inflates the layout, sets up the toolbar, wires the progress
 * button's start callback and the help text, and turns presenter results into snackbars. A click
 * on the progress button reaches onStartSync, which logs an analytics event and asks the presenter
 * to sync within the activity's lifecycle scope. The presenter later calls back onSyncSuccess,
 * onSyncError or onNetworkError, and each of these resets the button to its default state before
 * showing a message, so the button can be pressed again.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import librarysync.LibrarySyncAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calnovo.core.presentation.view.CalnovoToolbar
import common.CommonStringResources
import app.databinding.SyncLibraryBinding
import javax.inject.Inject
import app.resources.StringIds
import extensions.buildSnackbar as showSnackbar
import app.resources2.IdRes

class SyncLibraryActivity : BasePresenterActivity<SyncLibraryPresenterContract>(), SyncLibraryView, SyncStartListener {
    @Inject
    lateinit var librarySyncAnalytics: LibrarySyncAnalytics

    @Inject
    override lateinit var presenter: SyncLibraryPresenterContract
    private lateinit var toolbar: CalnovoToolbar
    private lateinit var syncLibraryActivity: SyncLibraryBinding

    private fun setToolbar() {
        toolbar = findViewById(IdRes.toolbar)
        toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(getString(StringIds.title_sync_library))
    }

    override fun getViewContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        syncLibraryActivity = SyncLibraryBinding.inflate(layoutInflater)
        setContentView(syncLibraryActivity.root)
        setToolbar()

        // The activity itself is the SyncStartListener, so button-triggered starts arrive at
        // onStartSync.
        syncLibraryActivity.progressButton.setSyncListener(this)
        syncLibraryActivity.syncLibraryHelpText.setOnClickListener {
            presenter.goToFaqsAndHelp()
        }
    }

    override fun onNetworkError() {
        syncLibraryActivity.progressButton.setDefaultState()
        showSnackbar(getString(CommonStringResources.network_error))?.show()
    }

    override fun onStartSync() {
        librarySyncAnalytics.trackClickLibrarySync()
        // Passing lifecycleScope ties the collection of sync statuses to this activity, so it is
        // cancelled when the activity is destroyed.
        presenter.startLibrarySync(lifecycleScope)
    }

    override fun onSyncError() {
        // onUnexpectedError resets the button a second time and then shows the generic error
        // message.
        syncLibraryActivity.progressButton.setDefaultState()
        onUnexpectedError()
    }

    override fun onSyncSuccess() {
        syncLibraryActivity.progressButton.setDefaultState()

        val snackbar = showSnackbar(getString(StringIds.sync_library_success))
        // The action sends the user to the library tab through the presenter; if showSnackbar
        // returns null, both the action and show are skipped.
        snackbar?.setAction(com.calnovo.sdk.R.string.zsdk_go_to_library) {
            presenter.goToLibrary()
        }
        snackbar?.show()
    }

    override fun onUnexpectedError() {
        syncLibraryActivity.progressButton.setDefaultState()
        showSnackbar(getString(CommonStringResources.unexpected_error))?.show()
    }

    companion object {
        /**
         * The presenter also passes this value as the tab selection when it navigates to the
         * library.
         */
        const val REQUEST_CODE_SYNC_LIBRARY = 1008

        fun getCallingIntent(context: Context): Intent = Intent(context, SyncLibraryActivity::class.java)
    }
}
