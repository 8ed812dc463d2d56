/*
 * Signs the user out and wipes local state, and exposes simple checks on the current user.
 * logoutUser drives the flow. It first handles the guest, logged-in or anonymous case, then clears
 * the session, shared app data, token and saved articles in that order. Guests lose their own
 * downloaded issues (owner type 0) from both the issue store and the SDK. Logged-in users may also
 * sign the current device out through the device-limit interactor before their session and SDK
 * state are reset. Every branch sets the authentication type: GUEST for guests and NONE otherwise.
 */
package com.calnovo.app.profile.account.main.domain

import app.reader.api.ReaderSettings
import app.repository.IssueStore
import app.repository.SessionStore
import user.UserManagerRepository
import devicelimit.DeviceLimitInteractor
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.search.main.domain.RecentSearchRepository
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.auth.domain.AuthRepositoryRegistry
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.token.domain.TokenInteractor
import config.PublicationConfig
import shortcuts.LauncherShortcutsInteractor
import javax.inject.Inject
import sync.SyncLibraryServiceRepository

class AccountInteractor @Inject constructor(
    private val userRepository: SessionStore,
    private val userManagerRepository: UserManagerRepository,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val recentSearchRepository: RecentSearchRepository,
    private val configurationRepository: PublicationConfig,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryIssueRepository: IssueStore,
    private val launcherShortcutsInteractor: LauncherShortcutsInteractor,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val readerConfigurationRepository: ReaderSettings,
    private val tokenInteractor: TokenInteractor,
    private val deviceLimitInteractor: DeviceLimitInteractor,
    private val savedArticlesInteractor: LibrarySavedArticlesInteractor,
    private val authAnalytics: AuthAnalytics,
    private val authManager: AuthRepositoryRegistry,
    private val syncLibraryServiceRepository: SyncLibraryServiceRepository
) {

    fun hasAuth0(): Boolean = configurationRepository.isReadAloudEnabled()
    fun hasGigya(): Boolean = configurationRepository.isAnalyticsEnabled()

    fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

    fun getUserId(): Long = userManagerRepository.getUserId()

    fun isSocialUser(): Boolean =
        userManagerRepository.isSocialAccount()

    /**
     * A guest id above zero marks a guest; zero or a negative id counts as no guest.
     */
    private fun isGuestUser(): Boolean = userManagerRepository.getGuestId() > 0L

    private fun recentClear() =
        recentSearchRepository.clearRecentSearchHistory()

    /**
     * signOutCurrentDevice defaults to false, so plain calls skip the device-limit sign-out. The
     * user-type step runs first because it reads the guest id, login flag and user id before the
     * later clearing calls run.
     */
    suspend fun logoutUser(signOutCurrentDevice: Boolean = false) {
        clearUserTypeSpecificData(signOutCurrentDevice)
        userRepository.clearSession()
        clearCommonData()
        tokenInteractor.clearToken()
        savedArticlesInteractor.clearData()
    }

    private suspend fun clearUserTypeSpecificData(signOutCurrentDevice: Boolean) {
        // Guest is checked before logged-in, so a user who is both takes the guest branch and
        // never reaches the device sign-out.
        when {
            isGuestUser() -> {
                val issues = calnovoSdkInteractor.getIssuesInformation()
                filterUserIssuesAndDelete(issues)
                userManagerRepository.setUserAuthentication(UserAuthentication.GUEST)
            }
            isUserLogged() -> {
                val userId = getUserId()
                if (signOutCurrentDevice) {
                    signOutDevice(userId)
                }
                libraryIssueRepository.hasDownloads()

                userManagerRepository.clearUserSession()
                calnovoSdkInteractor.reset()
                userManagerRepository.setLoggedIn(false)
                userManagerRepository.setUserAuthentication(UserAuthentication.NONE)
            }
            else -> {
                userManagerRepository.setUserAuthentication(UserAuthentication.NONE)
            }
        }
    }

    // Only issues with owner type 0 are removed
    private suspend fun deleteUserIssues(issues: List<IssueInformation>): Boolean =
        issues.filter { it.ownerType == 0 }
            .map { it.issueId }
            .let { libraryIssueRepository.deleteIssues(it); calnovoSdkInteractor.deleteIssues(it, forceDeleteFiles = true) }

    /**
     * Returns true without touching either store when no issue has owner type 0. Otherwise
     * deleteUserIssues removes the ids from the issue store first, then from the SDK with file
     * removal forced, and returns the SDK's result. For example, owner types [0, 1, 0] delete only
     * the two type-0 ids.
     */
    private suspend fun filterUserIssuesAndDelete(localIssues: List<IssueInformation>): Boolean =
        localIssues.filter { it.ownerType == 0 }.let { userIssues ->
            if (userIssues.isNotEmpty())
                deleteUserIssues(userIssues)
            else true
        }

    /**
     * Runs for every user type, after the session is cleared. It ends by calling prepare() on each
     * registered auth repository.
     */
    private fun clearCommonData() {
        with(userManagerRepository) {
            clearUser()
            authAnalytics.trackSignOut(getUserEmail())
            analyticsTrackerManager.logout()
        }
        calnovoSdkInteractor.signOut()
        launcherShortcutsInteractor.clearAllShortcuts()
        recentClear()
        syncLibraryServiceRepository.clearState()
        userManagerRepository.clearCredentials()
        libraryConfigurationRepository.cleanUpPreferences()
        readerConfigurationRepository.cleanUpPreferences()
        authManager.repositories.forEach { it.prepare() }
    }

    private suspend fun signOutDevice(userId: Long) {
        // Device sign-out only proceeds when the publication config reports debug enabled;
        // otherwise it returns without calling the device-limit interactor.
        if (!configurationRepository.isDebugEnabled()) {
            return
        }
        val signedOut = deviceLimitInteractor.signOutActualDevice(userId)

        // A failed sign-out is only tracked in analytics; logout continues either way.
        if (!signedOut) {
            authAnalytics.trackEventDeleteDeviceBeforeSignOutFails(userId)
        }
    }
}
