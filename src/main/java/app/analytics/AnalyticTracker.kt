package app.analytics

/**
 * Receives the app's events and screens: one per analytics module that is present at run time.
 */
interface AnalyticTracker {
    fun trackEvent(name: String, params: Map<String, String?>)

    fun trackScreen(group: String, screen: String, params: Map<String, String?>)
}
