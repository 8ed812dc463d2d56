/*
 * Builds a list of analytics repositories, loaded by class name through the reflection manager,
 * and forwards each session call to every repository in that list. Some modules are added only
 * when a configuration flag is on. The list is lazy, so the flags are read once, when a public
 * method first touches it. Later flag changes are not seen. Each repository is paired with a
 * TrackerName so that setOptedIn can reach one of them, while the other calls go to all of them in
 * list order.
 */
package com.calnovo.app.base.domain.analytics

import android.app.Application
import user.UserManagerRepository
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import config.PublicationConfig
import javax.inject.Inject
import javax.inject.Singleton
import reflection.ReflectionManager
import timber.log.Timber
import app.analytics.AnalyticTracker

@Singleton
class AnalyticsTrackerManager @Inject constructor(
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val reflectionManager: ReflectionManager,
    private val application: Application
) {

    // Tracker modules are loaded by class name; a module that is absent is left out of the list.
    private val repositoriesList: List<Pair<AnalyticsRepository, TrackerName>>
        by lazy {
            // listOfNotNull drops every getter that returned null, so the order stays Crashlytics,
            // Localytics, Firebase, Debug, Snowplow, BranchIo. For example, if every class is
            // present and only the Snowplow flag is on, the list holds Crashlytics, Localytics and
            // Snowplow.
            listOfNotNull(
                getFirebaseCrashlyticsRepository()?.let { it to TrackerName.FirebaseCrashlytics },
                getLocalyticsRepository()?.let { it to TrackerName.Localytics },
                getFirebaseAnalyticsRepository()?.let { it to TrackerName.FirebaseAnalytics },
                getDebugTrackerRepository()?.let { it to TrackerName.Debug },
                getSnowplowRepository()?.let { it to TrackerName.Snowplow },
                getBranchIoRepository()?.let { it to TrackerName.BranchIo }
            )
        }

    /**
     * This module has no configuration check. Only ClassNotFoundException is caught, so any other
     * failure from getClass or from the cast to AnalyticsRepository propagates out of the lazy
     * list.
     */
    private fun getFirebaseCrashlyticsRepository(): AnalyticsRepository? =
        try {
            (reflectionManager
                .getClass("com.calnovo.analytics.domain.repository.CrashlyticsRepositoryImpl") as AnalyticsRepository)
                .apply { Timber.i("Crashlytics Module successfully loaded") }
        } catch (e: ClassNotFoundException) {
            Timber.w("Crashlytics Module was not present")
            null
        }

    /**
     * This module is passed the application and the user manager repository through getClass.
     */
    private fun getLocalyticsRepository(): AnalyticsRepository? =
        try {
            (reflectionManager
                .getClass(
                    "com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl",
                    application,
                    userManagerRepository
                ) as AnalyticsRepository)
                .apply { Timber.i("Localytics Module successfully loaded") }
        } catch (e: ClassNotFoundException) {
            Timber.w("Localytics Module was not present")
            null
        }

    /**
     * This module is tried only when isRtl() returns true; otherwise the getter returns null
     * without calling the reflection manager. The module receives the isMultiIssue() value read at
     * load time.
     */
    private fun getFirebaseAnalyticsRepository(): AnalyticsRepository? =
        if (configurationRepository.isRtl()) {
            try {
                (reflectionManager
                    .getClass(
                        "com.calnovo.analytics.domain.repository.FirebaseRepositoryImpl",
                        application,
                        configurationRepository.isMultiIssue()
                    ) as AnalyticsRepository)
                    .apply { Timber.i("Firebase Module successfully loaded") }
            } catch (e: ClassNotFoundException) {
                Timber.w("Firebase Module was not present, $e")
                null
            }
        } else null

    private fun getDebugTrackerRepository(): AnalyticsRepository? =
        if (configurationRepository.isZoomEnabled()) {
            try {
                (reflectionManager
                    .getClass("com.calnovo.analytics.domain.repository.DebugTrackerRepositoryImpl") as AnalyticsRepository)
                    .apply { Timber.i("DebugTracker Module successfully loaded") }
            } catch (e: ClassNotFoundException) {
                Timber.w("DebugTracker Module was not present")
                null
            }
        } else null

    /**
     * Snowplow and BranchIo are each passed the whole configuration object instead of single flag
     * values.
     */
    private fun getSnowplowRepository(): AnalyticsRepository? =
        if (configurationRepository.isSnowplowEnabled()) {
            try {
                (reflectionManager
                    .getClass(
                        "com.calnovo.analytics.domain.repository.SnowplowRepositoryImpl",
                        application,
                        configurationRepository
                    ) as AnalyticsRepository)
                    .apply { Timber.i("Snowplow Module successfully loaded") }
            } catch (e: ClassNotFoundException) {
                Timber.w("Snowplow Module was not present")
                null
            }
        } else null

    private fun getBranchIoRepository(): AnalyticsRepository? =
        if (configurationRepository.isFavoritesEnabled()) {
            try {
                (reflectionManager
                    .getClass(
                        "com.calnovo.analytics.domain.repository.BranchIoRepositoryImpl",
                        application,
                        configurationRepository
                    ) as AnalyticsRepository)
                    .apply { Timber.i("BranchIo Module successfully loaded") }
            } catch (e: ClassNotFoundException) {
                Timber.w("BranchIo Module was not present")
                null
            }
        } else null

    /**
     * Returns each loaded repository's tracker in list order, and triggers the lazy load if it has
     * not run yet.
     */
    fun getTrackers(): List<AnalyticTracker> =
        repositoriesList.map { it.first.tracker }

    /**
     * The same listener, which may be null, is handed to every repository. Nothing here calls the
     * listener, and with an empty list the method does nothing.
     */
    fun initialize(listener: ((level: Int) -> Unit)? = null) {
        repositoriesList.forEach {
            it.first.initialize(listener)
        }
    }

    /**
     * Forwards the id to each repository. No call order is enforced among login, logout and
     * registerSessionStart.
     */
    fun login(userId: Long) =
        repositoriesList.forEach { it.first.login(userId) }

    fun logout() =
        repositoriesList.forEach { it.first.logout() }

    fun registerSessionStart() = repositoriesList.forEach {
        it.first.registerSessionStart()
    }

    /**
     * Each name is attached by at most one getter, so at most one repository is changed. If that
     * module was not loaded, the call is silently ignored.
     */
    fun setOptedIn(trackerName: TrackerName, enable: Boolean) {
        repositoriesList
            .find { it.second == trackerName }
            ?.first?.setOptedIn(enable)
    }

    enum class TrackerName {
        FirebaseCrashlytics,
        Localytics,
        FirebaseAnalytics,
        Debug,
        Snowplow,
        BranchIo
    }
}
