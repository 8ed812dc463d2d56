/*
 * Lets the app start the reader, attach analytics trackers, get a configuration builder to
 * customise, and react when an issue is viewed.
 */
package app.reader.api

import app.analytics.AnalyticTracker
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences

interface ReaderHost {
    fun initializeReader()

    fun addAnalyticTracker(analyticTracker: AnalyticTracker)

    fun getReaderConfiguration(): CalnovoConfiguration.Builder

    fun setThankYouCallbackAction(action: (issueViewIdentifier: CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
