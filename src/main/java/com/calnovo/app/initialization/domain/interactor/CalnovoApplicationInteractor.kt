package com.calnovo.app.initialization.domain.interactor

import app.reader.api.ReaderHost
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager

/**
 * The app's start-up part of the reader: the reader gets the app's analytics trackers, then is
 * initialized (CalnovoPro), before any screen reaches it.
 */
class CalnovoApplicationInteractor(
    private val readerHost: ReaderHost,
    private val analyticsTrackerManager: AnalyticsTrackerManager
) {
    fun initialize() {
        // The reader's configuration is built once, by initializeReader: trackers go in first.
        analyticsTrackerManager.getTrackers().forEach(readerHost::addAnalyticTracker)
        readerHost.initializeReader()
    }
}
