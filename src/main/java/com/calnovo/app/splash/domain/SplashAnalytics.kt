/*
 * Thin wrapper over Analytics for launch: an app-start event sent through trackEvent, a
 * first-start event sent through trackOneOffEvent, and the user identity set from a remote id.
 */
package com.calnovo.app.splash.domain

import analytics.Analytics
import javax.inject.Inject

class SplashAnalytics @Inject constructor(private val analytics: Analytics) {
    companion object {
        const val EventAppStart = "EventAppStart"
        const val EventAppFirstStart = "EventAppFirstStart"
    }

    fun trackProperties() = analytics.trackEvent(EventAppStart)

    fun trackAppFirstStart() = analytics.trackOneOffEvent(EventAppFirstStart)

    fun setRemoteId(remoteId: String) = analytics.setUserIdentity(remoteId)
}
