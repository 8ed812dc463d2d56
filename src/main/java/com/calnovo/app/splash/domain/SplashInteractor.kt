/*
 * Runs the splash-screen startup work and then chooses the first screen. checkInitialData first
 * runs the manual force-logout check. It then starts five concurrent tasks: account and region
 * setup with analytics, downloader and remote config; the minimum-version check; locale upload;
 * remote-id refresh followed by external sync; and the guest-entitlement merge.
 * continueWithNavigation is called on its own and routes to consent, home or onboarding, marking
 * onboarding as seen on the first-launch path. The class keeps no mutable state of its own; tasks
 * share data only through the injected repositories.
 */
package com.calnovo.app.splash.domain

import app.analytics.cydenex.CydenexTracker
import appinfo.AppInformationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calnovo.app.consent.domain.interactor.AppConsentChecker
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.profile.account.forcelogout.ForceLogOutInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType.AndroidVersionException
import com.calnovo.sdk.CalnovoPro
import config.PublicationConfig
import consent.ConsentAnalytics
import app.core.LocalEnvironmentProvider
import navigation.HomeNavigator
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import app.navigation.consent.ConsentNavigator
import app.repository.AccountStore
import app.navigation.onboarding.OnboardingNavigator
import resources.ResourcesRepository
import services.AuthenticationService
import services.VersionService
import app.resources.StringIds
import timber.log.Timber
import user.UserManagerRepository

class SplashInteractor @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val versionService: VersionService,
    private val newsstandsRepository: AccountStore,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val splashAnalytics: SplashAnalytics,
    private val cydenexSelectorAnalytics: CydenexTracker,
    private val resourcesRepository: ResourcesRepository,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val remoteIdInteractor: RemoteIdInteractor,
    private val appInformationRepository: AppInformationRepository,
    @Named("projectId") private val projectId: Int,
    private val environmentRepository: LocalEnvironmentProvider,
    private val forceLogOutInteractor: ForceLogOutInteractor,
    private val consentCheckInteractor: AppConsentChecker,
    private val consentAnalytics: ConsentAnalytics
) {

    /**
     * Hit to sync account in Core
     * This shouldn't block the app flow in case something goes wrong
     * */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun checkExternalSyncNeeded() {
        // Sync runs only when the publication has the "fh_signin" category and a non-empty email
        // is stored; otherwise nothing is called.
        if (isFHSignInAvailable() && userManagerRepository.getEmail().isNotEmpty()) {
            try {
                authenticationService.triggerSync(
                    userManagerRepository.getEmail(),
                    userManagerRepository.getUserId().toString(),
                    userManagerRepository.getAuthToken(),
                    userManagerRepository.getSessionToken()
                )
            } catch (e: Exception) {
                // Failures are logged and swallowed, so this task never fails the parallel startup
                // in checkInitialData.
                Timber.w("Error Calling Sync trigger", e)
            }
        }
    }

    /**
     * Hit to sync merge guest user if needed
     * */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun checkGuestUserMergeNeeded() {
        // A failing string lookup or merge is logged and swallowed, so this task never fails
        // checkInitialData.
        try {
            val analyticsKey = resourcesRepository.getString(StringIds.an_screen_splash)
            guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(analyticsKey)
        } catch (e: Exception) {
            Timber.w("Error Merging Guest user", e)
        }
    }

    private fun continueWithHomeNavigation(
        homeNavigator: HomeNavigator,
        useAlternateRoute: Boolean = false
    ) {
        // goBack runs after either tab route, the same navigate-then-goBack pattern used for the
        // consent and onboarding routes.
        if (useAlternateRoute) {
            homeNavigator.navigateToTab(HomeNavigator.Route.HomeRouteAlt())
        } else {
            homeNavigator.navigateToTab(HomeNavigator.Route.HomeRoute())
        }
        homeNavigator.goBack()
    }

    private suspend fun getCydenexInfo() {
        val cydenexId: Int
        val cydenexName: String

        // A logged-in user keeps the stored account id, and only the tracker and SDK receive it.
        // Otherwise the account is looked up by the default locale's country code, such as "DE".
        if (newsstandsRepository.isLoggedIn()) {
            cydenexId = newsstandsRepository.getCurrentAccountId()
        } else {
            val country = Locale.getDefault().country
            // When no account matches the country, the !! throws a NullPointerException that is
            // not caught here. That exception stops the rest of the first task and is rethrown by
            // awaitAll in checkInitialData.
            val accountModel = newsstandsRepository.findAccountByCountry(country)!!

            cydenexId = accountModel.getCydenexId()
            cydenexName = accountModel.getCydenexName()

            // On the country path the id and name are persisted, then pushed to the tracker and
            // SDK, and the chosen account is saved.
            userManagerRepository.setCydenexId(cydenexId)
            userManagerRepository.setCydenexName(cydenexName)

            cydenexSelectorAnalytics.setCydenexId(cydenexId)
            calnovoSdkInteractor.setCydenexId(cydenexId)

            newsstandsRepository.saveAccount(accountModel)

            // Returns early because the tracker and SDK were already set above; the shared tail
            // below serves only the logged-in branch.
            return
        }

        cydenexSelectorAnalytics.setCydenexId(cydenexId)
        calnovoSdkInteractor.setCydenexId(cydenexId)
    }

    /**
     * We retrieve remote config parameters from firebase and save it to use later.
     * */
    private fun getRemoteConfigParameters() {
        // Remote config is fetched only when push is enabled, and at most once every 3600 seconds.
        // The fetch task is not awaited, so this returns before new values are active.
        if (configurationRepository.isPushEnabled()) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    private fun initializeDownloaderEngine() {
        CalnovoPro.startDownloader()
    }

    /**
     * Compares the minimum android version allowed with the core current version.
     */
    private fun isAllowedVersion(
        minVersion: String,
        currentVersion: String,
    ): Boolean {
        // Identical strings are allowed without splitting.
        if (currentVersion == minVersion) {
            return true
        }

        // Parts are compared as strings, in order. For example, min "1.2.0" against current
        // "1.3.0" finds "2" < "3" at index 1 and returns true.
        val minVersionSplit = minVersion.split(".")
        val currentVersionSplit = currentVersion.split(".")
        // When the part counts differ the version is allowed. For example, "2.0" against "2.0.1"
        // returns true.
        return if (minVersionSplit.size == currentVersionSplit.size) {
            minVersionSplit.forEachIndexed { position, part ->
                when {
                    part < currentVersionSplit[position] -> {
                        return true
                    }

                    // The first part where the minimum is greater decides: for example, min "1.4"
                    // against current "1.3" returns false.
                    part > currentVersionSplit[position] -> {
                        return false
                    }
                }
            }

            false
        } else {
            true
        }
    }

    /**
     * Checks the publication's category list for the "fh_signin" entry.
     */
    private fun isFHSignInAvailable(): Boolean =
        configurationRepository.getCategories().any { category ->
            category == "fh_signin"
        }

    private suspend fun sendUserLocale() {
        if (userManagerRepository.isUserLogged()) {
            try {
                // Locale.toString gives forms such as "en_US". It is sent only for logged-in
                // users, and failures are logged and swallowed.
                val locale = Locale.getDefault().toString()
                authenticationService.updateLocale(projectId, userManagerRepository.getUserId(), locale)
            } catch (e: Exception) {
                Timber.w("Error sending User locale", e)
            }
        }
    }

    private fun setDefaultTrackProperties() {
        splashAnalytics.trackProperties()
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun updateRemoteIdIfNeeded() {
        try {
            // Nothing is fetched for a logged-out user or one who already has a remote id.
            if (!userManagerRepository.isUserLogged() ||
                userManagerRepository.hasRemoteId()
            ) {
                return
            }

            val userId = userManagerRepository.getUserId()
            val userResponse = authenticationService.userInfo(userId)
            val rawRemoteId = userResponse.remoteIdentifier
            // The id is formatted before being stored and sent to analytics. A null identifier
            // stores nothing, but the user is still marked as updated below.
            if (rawRemoteId != null) {
                val remoteId = remoteIdInteractor.format(rawRemoteId)
                userManagerRepository.setRemoteId(remoteId)
                splashAnalytics.setRemoteId(remoteId)
            }
            userManagerRepository.markRemoteIdUpdated()
        } catch (e: Exception) {
            // Logged and swallowed, so this task never fails checkInitialData.
            val message = "Error trying to update the remote id: ${e.localizedMessage}"
            Timber.w(message, e)
        }
    }

    /**
     * In a supervisorScope a failing child does not cancel its siblings on its own, but awaitAll
     * rethrows the first failure. The other tasks catch their own exceptions, so only
     * verifyVersion and the cydenex block can fail this call.
     */
    suspend fun checkInitialData() = supervisorScope {
        // Perform check for manually forced logged out users
        forceLogOutInteractor.checkManualForceLogOutUser()
        // The force-logout check finishes before any task starts. The tasks run concurrently with
        // no ordering between them, and the result is a list of Unit values. Inside the first
        // task, getCydenexInfo runs first; if it throws, the remaining three steps are skipped.
        return@supervisorScope listOf(
            async {
                getCydenexInfo()
                setDefaultTrackProperties()
                initializeDownloaderEngine()
                getRemoteConfigParameters()
            },
            async { verifyVersion() },
            async {
                sendUserLocale()
            },
            async {
                // The remote-id update finishes before the external sync starts, because both run
                // in sequence within one task.
                updateRemoteIdIfNeeded()
                checkExternalSyncNeeded()
            },
            async { checkGuestUserMergeNeeded() },
        ).awaitAll()
    }

    fun continueWithNavigation(
        consentNavigator: ConsentNavigator,
        onboardingNavigator: OnboardingNavigator,
        homeNavigator: HomeNavigator,
        useAlternateRoute: Boolean = false
    ) {
        // The first matching branch wins: consent takes priority, then home for users who have
        // seen onboarding, then the first-launch path.
        when {
            consentCheckInteractor.shouldShowAppConsent() -> {
                consentAnalytics.trackConsentDisplayedAppStart()
                consentNavigator.navigateToConsentFromSplash()
                consentNavigator.goBack()
            }
            hasSeenOnboarding() -> {
                continueWithHomeNavigation(homeNavigator, useAlternateRoute)
            }
            else -> {
                trackFirstLaunch()
                // Onboarding is marked as seen before navigating, so the first-launch path runs
                // once even when there are no onboarding cards to show.
                setSeenOnboarding()

                if (hasOnboardingCards()) {
                    onboardingNavigator.navigateToOnboardingActivity()
                    onboardingNavigator.goBack()
                } else {
                    continueWithHomeNavigation(homeNavigator, useAlternateRoute)
                }
            }
        }
    }

    fun hasBranchIo(): Boolean {
        // Returns the publication's favorites flag.
        return configurationRepository.isFavoritesEnabled()
    }

    fun hasOnboardingCards(): Boolean {
        // Onboarding cards count as present only when the color scheme value is greater than zero.
        return configurationRepository.getColorScheme() > 0
    }

    fun hasSeenOnboarding(): Boolean {
        return userManagerRepository.isOnboardingSeen()
    }

    fun setSeenOnboarding() {
        userManagerRepository.setOnboardingSeen(seen = true)
    }

    fun trackFirstLaunch() {
        splashAnalytics.trackAppFirstStart()
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun verifyVersion() {
        // Any failure fetching the minimum version returns silently, so startup continues without
        // a version check.
        val coreVersion = try {
            versionService.getMinCoreVersion(
                environmentRepository.localEnvironmentShortName,
                projectId
            ).version
        } catch (e: Exception) {
            return
        }

        if (!isAllowedVersion(
                coreVersion,
                appInformationRepository.getCoreVersion()
            )
        ) {
            // The exception leaves verifyVersion and is rethrown by awaitAll, which fails
            // checkInitialData.
            throw AndroidVersionException()
        }
    }
}
