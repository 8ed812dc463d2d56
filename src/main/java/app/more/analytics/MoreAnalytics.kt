/*
 * Sends the More section's clicks and screen views to the injected Analytics. Most methods pass
 * one companion constant to trackEvent, and the two screen methods pass the More group with a
 * screen name to trackScreen. Two methods attach a one-entry map. Every name is a public constant
 * in the companion object.
 */
package app.more.analytics

import analytics.Analytics
import javax.inject.Inject

class MoreAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackAboutClick() {
        analytics.trackEvent(ClickAbout)
    }

    fun trackContactUsClick() {
        analytics.trackEvent(ClickContactUs)
    }

    fun trackFavoritesClick() {
        val trackParams = mapOf(
            ScreenStorefront to ScreenProfile
        )
        analytics.track(ClickFavoritesList, trackParams)
    }

    /**
     * The caller supplies the screen the merge started from, and the event goes through
     * trackImmediately rather than track.
     */
    fun trackMergeEntitlementsOfGuestUser(sourceScreen: String) {
        val trackParams = mapOf(
            ParamSourceScreen to sourceScreen
        )
        analytics.trackImmediately(EventMergeEntitlements, trackParams)
    }

    fun trackCydenexSelectorClick() {
        analytics.trackEvent(ClickMultiCydenex)
    }

    fun trackPreferencesClick() {
        analytics.trackEvent(ClickPreferences)
    }

    /**
     * Both screen methods report under the same ScreenGroupMore group and differ only in the
     * screen name.
     */
    fun trackProfileScreen() {
        analytics.trackScreen(ScreenGroupMore, ScreenProfile)
    }

    fun trackSupportClick() {
        analytics.trackEvent(ClickSupport)
    }

    fun trackSupportScreen() {
        analytics.trackScreen(ScreenGroupMore, ScreenSupport)
    }

    fun trackUserProfileClick() {
        analytics.trackEvent(ClickUserProfile)
    }

    /**
     * These strings are the exact event, screen and key text sent, so changing one changes the
     * reported data.
     */
    companion object {
        const val ScreenStorefront = "ScreenStorefront"
        const val ScreenProfile = "ScreenProfile"
        const val ScreenSupport = "ScreenSupport"

        /**
         * Same text as the source-screen key used by BribeTraAnalytics.
         */
        const val ParamSourceScreen = "SourceScreen"

        const val ScreenGroupMore = "More"

        const val ClickAbout = "ClickAbout"
        const val ClickPreferences = "ClickPreferences"
        const val ClickMultiCydenex = "ClickMultiCydenex"
        const val ClickFavoritesList = "ClickFavoritesList"
        const val ClickUserProfile = "ClickUserProfile"
        const val ClickSupport = "ClickSupport"
        const val ClickContactUs = "ClickContactUs"

        const val EventMergeEntitlements = "EventMergeEntitlements"
    }
}
