package com.calnovo.analytics.domain.repository

import app.analytics.AnalyticTracker

/** One analytics module (loaded by name when present): its tracker and its session hooks. */
interface AnalyticsRepository {
    val tracker: AnalyticTracker

    fun initialize(listener: ((level: Int) -> Unit)?)

    fun login(userId: Long)

    fun logout()

    fun registerSessionStart()

    fun setOptedIn(enable: Boolean)
}
