/*
 * Decides which optional preference rows are visible and handles every row click. The visibility
 * flags are computed once at construction from the publication config and the consent checker.
 * Each click method records an analytics event before calling a navigator. The notifications click
 * first checks whether the user is logged in.
 */
package com.calnovo.app.profile.preferences.main.presentation

import preferences.PreferencesAnalytics as Analytics
import androidx.lifecycle.ViewModel
import com.calnovo.app.consent.domain.interactor.AppConsentChecker
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import config.PublicationConfig
import consent.ConsentAnalytics
import javax.inject.Inject
import app.navigation.consent.ConsentNavigator
import user.UserManagerRepository

class PreferencesViewModel @Inject constructor(
    private val configuration: PublicationConfig,
    private val userManager: UserManagerRepository,
    private val preferencesAnalytics: Analytics,
    private val profileNavigator: ProfileNavigator,
    private val consentCheckInteractor: AppConsentChecker,
    private val consentNavigator: ConsentNavigator,
    private val consentAnalytics: ConsentAnalytics
) : ViewModel() {

    /**
     * Either feature is enough to show the row: translation off and comments on gives true, and
     * both off gives false.
     */
    val showNotifications: Boolean =
        configuration.isTranslationEnabled() || configuration.isCommentsEnabled()

    val showDarkMode: Boolean = configuration.isPrivacyEnabled()

    /**
     * Read once, so if consent changes while this view model lives, the row's visibility does not
     * follow.
     */
    val showAppConsent: Boolean = consentCheckInteractor.hasAppConsent()

    /**
     * Runs once per instance, and a ViewModel outlives configuration changes, so rotating the
     * screen does not log the screen event again.
     */
    init {
        preferencesAnalytics.trackPreferencesScreen()
    }

    /**
     * Two analytics events, one for preferences and one for consent, are both sent before leaving
     * for the consent flow.
     */
    fun onAppConsentClick() {
        preferencesAnalytics.trackPrivacyConsentScreen()
        consentAnalytics.trackConsentOpenPreferences()
        consentNavigator.navigateToConsentFromProfile()
    }

    fun onDisplayClick() {
        preferencesAnalytics.trackDisplayClick()
        profileNavigator.navigateToDisplayPreferences()
    }

    fun onDownloadOptionsClick() {
        preferencesAnalytics.trackDownloadOptionsClick()
        profileNavigator.navigateToDownloadOptionsPreferences()
    }

    fun onLibraryClick() {
        preferencesAnalytics.trackLibraryClick()
        profileNavigator.navigateToLibraryPreferences()
    }

    fun onNotificationsClick() {
        // Logged-out users are sent to the welcome screen instead, and no notifications click
        // event is recorded for them.
        if (userManager.isUserLogged()) {
            preferencesAnalytics.trackNotificationsClick()
            profileNavigator.navigateToNotificationsPreferences()
        } else {
            profileNavigator.navigateToWelcome()
        }
    }

    fun onReaderClick() {
        preferencesAnalytics.trackReaderClick()
        profileNavigator.navigateToReaderPreferences()
    }
}
