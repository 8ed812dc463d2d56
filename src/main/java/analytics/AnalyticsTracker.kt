package analytics

import app.analytics.AnalyticTracker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every event and screen to the registered trackers, with the user properties and the
 * accepted consent categories added to its parameters. With no tracker registered nothing is sent.
 */
object AnalyticsTracker {
    const val PARAM_CONSENTS = "Consents"

    private val trackers = CopyOnWriteArrayList<AnalyticTracker>()
    private val properties = ConcurrentHashMap<String, String>()

    @Volatile
    private var consentsProvider: (() -> String)? = null

    fun addTracker(tracker: AnalyticTracker) {
        trackers.addIfAbsent(tracker)
    }

    fun setConsentsProvider(provider: () -> String) {
        consentsProvider = provider
    }

    /** A null value removes the property. */
    fun setProperty(key: String, value: String?) {
        if (value == null) properties.remove(key) else properties[key] = value
    }

    fun trackEvent(name: String, params: Map<String, String?> = emptyMap()) {
        val all = withCommonParams(params)
        trackers.forEach { it.trackEvent(name, all) }
    }

    fun trackScreen(group: String, screen: String) = trackScreenView(group, screen)

    fun trackScreenView(group: String, screen: String, params: Map<String, String?> = emptyMap()) {
        val all = withCommonParams(params)
        trackers.forEach { it.trackScreen(group, screen, all) }
    }

    // The caller's own parameters win over the common ones of the same name.
    private fun withCommonParams(params: Map<String, String?>): Map<String, String?> {
        val consents = consentsProvider?.invoke()
        return buildMap {
            putAll(properties)
            if (consents != null) put(PARAM_CONSENTS, consents)
            putAll(params)
        }
    }
}
