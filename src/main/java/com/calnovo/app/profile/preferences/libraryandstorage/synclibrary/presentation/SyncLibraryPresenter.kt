/*
 * Handles the sync screen's actions: starting a library sync, opening help and jumping to the
 * library tab. startLibrarySync checks connectivity, then collects the interactor's status flow in
 * the caller's scope and reports only Error and Completed statuses back to the view.
 * goToFaqsAndHelp loads device metadata through runTask and, if online, opens the help screen with
 * it; otherwise it reports a network error.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import archive.ArchiveStatus
import com.calnovo.app.library.domain.LibrarySyncInteractor
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import res.ApplicationResIds
import res.ArrayRes
import res.BoolRes
import navigation.HomeNavigator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import profile.ProfileInteractor

class SyncLibraryPresenter @Inject constructor(
    val view: SyncLibraryView,
    private val profileInteractor: ProfileInteractor,
    private val homeNavigator: HomeNavigator,
    private val zendeskNav: ZendeskNavigator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val syncLibraryInteractor: LibrarySyncInteractor
) : BasePresenter(), SyncLibraryPresenterContract {

    override fun goToFaqsAndHelp() {
        // The metadata is fetched first, and connectivity is checked only in the success callback,
        // after that load has finished.
        runTask(
            block = { profileInteractor.getDeviceMetadata() },
            onSuccess = { deviceMetadata ->
                if (profileInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToHelp(
                        ApplicationResIds.zendesk_label,
                        ApplicationResIds.zendesk_url,
                        ApplicationResIds.application_name,
                        ApplicationResIds.zendesk_application_id,
                        ApplicationResIds.zendesk_oauth_client_id,
                        ArrayRes.zendesk_category_list,
                        BoolRes.zendesk_show_contact_us,
                        deviceMetadata
                    )
                } else {
                    view.onNetworkError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun goToLibrary() {
        // Selects the home tab identified by the activity's request code, 1008.
        homeNavigator.navigateToTab(HomeNavigator.Destination.TabSelected(SyncLibraryActivity.REQUEST_CODE_SYNC_LIBRARY))
    }

    override fun startLibrarySync(scope: CoroutineScope) {
        // When offline, the interactor is never called and the view only gets onNetworkError.
        if (profileInteractor.isConnectedToInternet()) {
            // drop(1) skips the flow's first emission. mapNotNull then calls onSyncError for Error
            // and onSyncSuccess for Completed, and any other status maps to null and is discarded,
            // so the view hears only outcomes. Each call launches a separate collector that lives
            // until the scope is cancelled.
            syncLibraryInteractor.syncLibrary(true)
                .drop(1)
                .mapNotNull { status ->
                    when (status) {
                        is ArchiveStatus.Error -> view.onSyncError()
                        is ArchiveStatus.Completed -> view.onSyncSuccess()
                        else -> null
                    }
                }
                .launchIn(scope)
        } else {
            view.onNetworkError()
        }
    }
}
