/*
 * Holds the account screen's Compose state and handles its clicks by sending analytics events and
 * navigating through injected collaborators. Construction records the screen view and loads the
 * email, which drives showEmail. Signing out takes two steps. onSignOutClick opens the
 * confirmation dialog. onSignOutConfirmationClick then closes it, checks connectivity, and runs
 * the logout and the sync-service stop through runTask, clearing isLoading in both callbacks.
 */
package com.calnovo.app.profile.account.main.presentation

import android.app.Application
import android.content.Intent
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.auth.domain.AuthWebViewListener
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import config.PublicationConfig
import profile.ProfileInteractor
import common.CommonStringResources
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    override val application: Application,
    private val configuration: PublicationConfig,
    private val accountInteractor: AccountInteractor,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val authNavigator: AuthWebViewListener,
    private val authAnalytics: AuthAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel(), SnackbarViewModel {
    /**
     * Builds an Intent that names the sync service class so the service can be stopped; it is
     * called only after logoutUser inside the sign-out task.
     */
    private fun stopLibrarySync() {
        val serviceLauncher = Intent(application, LibrarySyncService::class.java)
        application.stopService(serviceLauncher)
    }

    var showLogOutConfirmationDialog by mutableStateOf(false)
        private set

    /**
     * The internal setter lets only this module swap in a different host state.
     */
    override var snackbarState = SnackbarHostState()
        internal set

    var email by mutableStateOf("")
        private set

    /**
     * A null result keeps the current value, so the initial empty string stays and showEmail stays
     * false.
     */
    internal fun loadEmail() {
        profileInteractor.getEmailIfAvailable()?.let {
            email = it
        }
    }

    /**
     * Both flags are read once at construction and do not follow later configuration changes.
     */
    val showChangePassword = configuration.isLibraryEnabled()

    val showManageDevices = configuration.isDebugEnabled()

    var isLoading by mutableStateOf(false)
        private set

    val showEmail by derivedStateOf { email.isNotEmpty() }

    /**
     * Sits after the email declaration because initializers run in textual order, and calling
     * loadEmail before the delegate exists would fail.
     */
    init {
        authAnalytics.trackScreenAccount()
        loadEmail()
    }

    fun onAccountDetailsClick() {
        authAnalytics.trackClickAccountDetails()
        profileNavigator.navigateToAccountDetails()
    }

    fun onChangePasswordClick() {
        authAnalytics.trackClickChangePasswordUserProfile()
        authNavigator.onClose()
    }

    fun onDismissLogOutConfirmationDialog() {
        showLogOutConfirmationDialog = false
    }

    fun onManageDevicesClick() {
        authAnalytics.trackClickManageDevices()
        profileNavigator.navigateToManageDevices()
    }

    fun onSignOutClick() {
        authAnalytics.trackClickSignOutUserProfile()
        showLogOutConfirmationDialog = true
    }

    /**
     * When offline, it returns after the snackbar with isLoading still false and the dialog
     * closed, so the user can tap sign out again.
     */
    fun onSignOutConfirmationClick() {
        showLogOutConfirmationDialog = false
        if (!profileInteractor.isConnectedToInternet()) {
            showSnackbar(CommonStringResources.network_error)
            return
        }
        isLoading = true

        // isLoading is set just before this call, and each callback resets it so the loading state
        // cannot stay on.
        runTask(
            block = {
                accountInteractor.logoutUser(signOutCurrentDevice = true)
                stopLibrarySync()
            },
            onSuccess = {
                isLoading = false
                profileNavigator.goBack(-1)
            },
            onError = {
                isLoading = false
                showSnackbar(application.getString(CommonStringResources.unexpected_error))
            },
            dispatchers = coroutineDispatchers,
        )
    }
}
