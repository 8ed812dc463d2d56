package com.calnovo.sdk

import analytics.AnalyticsTracker
import android.app.Application
import com.calnovo.app.ApplicationComponent
import dagger.hilt.android.EntryPointAccessors
import logging.ReaderLogger
import timber.log.Timber

/**
 * The reader's entry point. The app initializes it once at start; [sdk] then hands out the
 * reader's parts, which the app's DI graph builds and keeps.
 */
class CalnovoPro private constructor(private val component: ApplicationComponent) {

    val engine: CalnovoProEngine get() = component.engineManager()

    val preferences: CalnovoProPreferences get() = component.preferencesManager()

    val auth: CalnovoProAuth get() = component.authManager()

    val reader: CalnovoProReader get() = component.calnovoProReader()

    val content: CalnovoProContent get() = component.contentManager()

    companion object {
        private var application: Application? = null

        lateinit var apiConfiguration: CalnovoApiConfiguration
            private set

        /** Null until [initialize] ran. */
        var configuration: CalnovoConfiguration? = null
            private set

        var logger: ReaderLogger? = null
            private set

        fun initialize(
            application: Application,
            apiConfiguration: CalnovoApiConfiguration,
            configuration: CalnovoConfiguration,
            logger: ReaderLogger
        ) {
            this.application = application
            this.apiConfiguration = apiConfiguration
            this.configuration = configuration
            this.logger = logger
            Timber.plant(logger)
            // The app's trackers (its analytics modules) get every event from here on.
            configuration.trackers.forEach(AnalyticsTracker::addTracker)
        }

        fun requireConfiguration(): CalnovoConfiguration =
            checkNotNull(configuration) { "CalnovoPro.initialize has not run" }

        fun sdk(): CalnovoPro = CalnovoPro(
            EntryPointAccessors.fromApplication(
                checkNotNull(application) { "CalnovoPro.initialize has not run" },
                ApplicationComponent::class.java
            )
        )

        fun startDownloader() = sdk().engine.startDownloader()
    }
}
