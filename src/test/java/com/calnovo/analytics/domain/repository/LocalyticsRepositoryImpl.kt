package com.calnovo.analytics.domain.repository

import android.app.Application
import app.analytics.AnalyticTracker
import user.UserManagerRepository

/**
 * Test double of an analytics module that the app loads by name when its SDK is packaged (it is
 * not): like the SDK, it sends events only while the user's consent opts it in.
 */
class LocalyticsRepositoryImpl(application: Application, userManager: UserManagerRepository) : AnalyticsRepository {
    var sending = false
    val sent = mutableListOf<Pair<String, Map<String, String?>>>()

    override val tracker = object : AnalyticTracker {
        override fun trackEvent(name: String, params: Map<String, String?>) {
            if (sending) sent += name to params
        }

        override fun trackScreen(group: String, screen: String, params: Map<String, String?>) = trackEvent(screen, params)
    }

    init {
        last = this
    }

    override fun initialize(listener: ((level: Int) -> Unit)?) = Unit
    override fun login(userId: Long) = Unit
    override fun logout() = Unit
    override fun registerSessionStart() = Unit
    override fun setOptedIn(enable: Boolean) {
        sending = enable
    }

    companion object {
        /** The module the latest app start loaded. */
        var last: LocalyticsRepositoryImpl? = null
    }
}
