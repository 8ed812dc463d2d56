package analytics

import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's analytics: names events, actions, clicks and screens and hands them to
 * [AnalyticsTracker], keeping the user's id, identity and cydenex as properties of every event.
 */
@Singleton
class Analytics @Inject constructor() {
    private val oneOffEvents = Collections.synchronizedSet(mutableSetOf<String>())

    fun setUserId(userId: Long) {
        AnalyticsTracker.setProperty(PROPERTY_USER_ID, userId.takeIf { it != NO_USER }?.toString())
    }

    fun setCydenexId(cydenexId: Int) {
        AnalyticsTracker.setProperty(PROPERTY_CYDENEX_ID, cydenexId.toString())
    }

    /** An empty identity removes it. */
    fun setUserIdentity(identity: String) {
        AnalyticsTracker.setProperty(PROPERTY_USER_IDENTITY, identity.ifEmpty { null })
    }

    fun resetUser() {
        setUserId(NO_USER)
    }

    fun trackEvent(event: String, params: Map<String, String?> = emptyMap()) =
        AnalyticsTracker.trackEvent(event, params)

    fun track(event: String, params: Map<String, String?> = emptyMap()) = trackEvent(event, params)

    fun trackImmediately(event: String, params: Map<String, String?> = emptyMap()) =
        trackEvent(event, params)

    /** Sent once per event name while the app runs; later calls are dropped. */
    fun trackOneOffEvent(event: String, params: Map<String, String?> = emptyMap()) {
        if (oneOffEvents.add(event)) trackEvent(event, params)
    }

    fun trackAction(action: String, params: Map<String, String?> = emptyMap()) =
        trackEvent(action, params)

    fun trackActionWithParams(action: String, params: Map<String, String?>) = trackEvent(action, params)

    fun trackClick(click: String) = trackEvent(click)

    fun trackClickWithParams(click: String, params: Map<String, String?>) = trackEvent(click, params)

    fun trackScreen(group: String, screen: String, params: Map<String, String?> = emptyMap()) =
        AnalyticsTracker.trackScreenView(group, screen, params)

    fun trackScreenView(group: String, screen: String) = trackScreen(group, screen)

    companion object {
        const val PROPERTY_USER_ID = "UserId"
        const val PROPERTY_USER_IDENTITY = "UserIdentity"
        const val PROPERTY_CYDENEX_ID = "CydenexId"
        private const val NO_USER = -1L
    }
}
