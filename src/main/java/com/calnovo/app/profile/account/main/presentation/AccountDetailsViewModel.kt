/*
 * Handles clicks on the account details rows by logging them to analytics and then navigating, and
 * exposes whether deletion is offered.
 */
package com.calnovo.app.profile.account.main.presentation

import androidx.lifecycle.ViewModel
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.auth.domain.AuthAnalytics
import config.PublicationConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountDetailsViewModel @Inject constructor(
    private val configuration: PublicationConfig,
    private val profileNavigator: ProfileNavigator,
    private val authAnalytics: AuthAnalytics
) : ViewModel() {

    /**
     * This is read once from the publication config when the view model is created, so it stays
     * fixed for the view model's lifetime.
     */
    val allowDeleteAccount = configuration.isOfflineEnabled()

    /**
     * Like onUserIdClick, this records the click in analytics before asking the profile navigator
     * to move on.
     */
    fun onDeleteAccountClick() {
        authAnalytics.trackClickDeleteAccount()
        profileNavigator.navigateToDeleteAccount()
    }

    fun onUserIdClick() {
        authAnalytics.trackClickUserId()
        profileNavigator.navigateToUserId()
    }
}
