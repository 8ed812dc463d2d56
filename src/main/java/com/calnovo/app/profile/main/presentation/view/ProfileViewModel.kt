/*
 * Holds the profile screen's state in Compose snapshot state and handles the screen's clicks.
 * Derived flags recompute whenever the snapshot state they read changes, which here means
 * isUserLogged or the loaded account. Construction reads the login state once and starts loading
 * the current account; refresh repeats both steps. Most click handlers record an analytics event
 * and then navigate. The exceptions are the GIAP migration click and a signed-out account click,
 * which only navigate.
 */
package com.calnovo.app.profile.main.presentation.view

import resources.ResourcesRepository
import app.more.analytics.MoreAnalytics
import app.repository.AccountStore
import app.resources.StringIds
import user.UserManagerRepository
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import config.KeyIndexLookup
import config.PublicationConfig
import profile.ProfileInteractor
import com.calnovo.app.purchases.navigation.PurchasesNavigator
import app.model.AccountModel
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val userRepository: UserManagerRepository,
    private val newsstandsRepository: AccountStore,
    private val configuration: PublicationConfig,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val profileAnalytics: MoreAnalytics,
    private val regionsRepository: KeyIndexLookup,
    private val purchasesNavigator: PurchasesNavigator,
) : ViewModel() {

    /**
     * Read once at construction and afterwards only through refresh. The private setter keeps
     * outside code from changing it.
     */
    var isUserLogged by mutableStateOf(userRepository.isUserLogged())
        private set

    /**
     * Stays null when the configuration is not multi-issue, before the load finishes, or when the
     * repository throws NoSuchElementException.
     */
    private var currentCydenex: AccountModel? by mutableStateOf(null)

    /**
     * Empty string when no cydenex is loaded.
     */
    val cydenexName by derivedStateOf {
        currentCydenex?.getName().orEmpty()
    }

    /**
     * Falls back to 0 when no cydenex is loaded.
     */
    val cydenexIcon by derivedStateOf {
        // The lookup runs again only when currentCydenex changes, not on every read.
        currentCydenex?.let { account ->
            regionsRepository.findColumnIndex(account.getIcon())
        } ?: 0
    }

    val showGiapMigrationInfo: Boolean by derivedStateOf {
        // For example, logged in with GIAP inactive and migration enabled gives true. Logging out
        // or activating GIAP flips it to false.
        isUserLogged && !configuration.isGiapActive() && configuration.isMigrationEnabled()
    }

    val showFavorites: Boolean by derivedStateOf {
        isUserLogged && configuration.isFavoritesEnabled()
    }

    val showCydenexSelector: Boolean by derivedStateOf {
        currentCydenex != null
    }

    /**
     * This block sits after the state properties, so their delegates already exist when the
     * launched coroutine may assign currentCydenex. Moving it above them would write to a delegate
     * that is not yet initialised.
     */
    init {
        loadCurrentCydenex()
    }

    /**
     * Recomputed on every read rather than cached. A logged-in user with no available email gets
     * the generic account label.
     */
    val accountTitle: String
        get() = when (isUserLogged) {
            true -> profileInteractor.getEmailIfAvailable() ?: resources.getString(StringIds.profile_account)
            false -> resources.getString(StringIds.profile_signin)
        }

    internal fun loadCurrentCydenex() {
        // Only multi-issue configurations load a cydenex. Otherwise currentCydenex stays null
        // and the store row never shows.
        if (configuration.isMultiIssue()) {
            // Each call starts a new coroutine in viewModelScope, which is cancelled when the view
            // model is cleared. Overlapping loads from refresh each assign the result, so the one
            // that finishes last wins.
            viewModelScope.launch {
                currentCydenex = try {
                    newsstandsRepository.getCurrentAccount()
                } catch (e: NoSuchElementException) {
                    null
                }
            }
        }
    }

    fun onAboutClick() {
        profileAnalytics.trackAboutClick()
        profileNavigator.navigateToAbout()
    }

    fun onAccountClick() {
        // The signed-out path navigates to the welcome screen without recording any analytics
        // event.
        if (isUserLogged) {
            profileAnalytics.trackUserProfileClick()
            profileNavigator.navigateToAccount()
        } else {
            profileNavigator.navigateToWelcome()
        }
    }

    fun onFavoritesClick() {
        profileAnalytics.trackFavoritesClick()
        issueListNavigator.navigateToFollowedList(true)
    }

    fun onGiapMigrationClick() {
        // Unlike the other handlers, this one records no analytics event.
        profileNavigator.navigateToGiapMigrationInfo()
    }

    fun onCydenexSelectorClick() {
        profileAnalytics.trackCydenexSelectorClick()
        profileNavigator.navigateToCydenexSelector()
    }

    fun onPreferencesClick() {
        profileAnalytics.trackPreferencesClick()
        profileNavigator.navigateToPreferences()
    }

    fun onSupportClick() {
        profileAnalytics.trackSupportClick()
        profileNavigator.navigateToSupport()
    }

    /**
     * Re-reads login state and relaunches the cydenex load, so both reflect changes made
     * elsewhere.
     */
    fun refresh() {
        // Assigning the state invalidates showGiapMigrationInfo, showFavorites and any composition
        // that reads accountTitle.
        isUserLogged = userRepository.isUserLogged()
        loadCurrentCydenex()
    }

    /**
     * Not called from this class. The caller decides when a screen view is recorded.
     */
    fun trackProfileScreen() {
        profileAnalytics.trackProfileScreen()
    }
}
