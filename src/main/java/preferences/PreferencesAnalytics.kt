/*
 * Maps preference-screen activity to analytics calls. Screen views go to trackScreen under the
 * shared "More" group, and taps on the entries go to trackClick. Setting changes go to trackEvent
 * with the new value as a string parameter. Every name sent comes from the private constant table,
 * so editing a constant changes the name its reports arrive under.
 */
package preferences

import analytics.Analytics
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import javax.inject.Inject

/** Screens and changes of the preference screens, under the "More" group. */
class PreferencesAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * Every screen method pairs the same group with its own screen name.
     */
    fun trackPreferencesScreen() = analytics.trackScreen(ScreenGroupMore, ScreenPreferences)

    fun trackPrivacyConsentScreen() = analytics.trackScreen(ScreenGroupMore, ScreenPrivacyConsent)

    fun trackLibraryPreferencesScreen() = analytics.trackScreen(ScreenGroupMore, ScreenLibraryPreferences)

    fun trackDownloadPreferencesScreen() = analytics.trackScreen(ScreenGroupMore, ScreenDownloadPreferences)

    fun trackReaderPreferencesScreen() = analytics.trackScreen(ScreenGroupMore, ScreenReaderPreferences)

    fun trackDisplayPreferencesScreen() = analytics.trackScreen(ScreenGroupMore, ScreenDisplayPreferences)

    fun trackNotificationsPreferencesScreen() = analytics.trackScreen(ScreenGroupMore, ScreenNotificationsPreferences)

    /**
     * Sends the enum constant's name, so renaming a DisplayThemeOptions constant changes the
     * reported value.
     */
    fun trackDisplayOptionChange(option: DisplayThemeOptions) =
        analytics.trackEvent(EventDisplayOption, mapOf(ParamValue to option.name))

    /**
     * Carries two parameters: which preference changed, and its new state as "true" or "false".
     */
    fun trackNotificationPreferenceChange(preference: String, enabled: Boolean) =
        analytics.trackEvent(EventNotificationPreference, mapOf(ParamPreference to preference, ParamValue to enabled.toString()))

    fun trackDisplayClick() = analytics.trackClick(ClickDisplay)

    fun trackDownloadOptionsClick() = analytics.trackClick(ClickDownloadOptions)

    fun trackLibraryClick() = analytics.trackClick(ClickLibrary)

    fun trackNotificationsClick() = analytics.trackClick(ClickNotifications)

    fun trackReaderClick() = analytics.trackClick(ClickReader)

    /**
     * Sends the AutoDeleteMode constant's name, so a rename changes the reported value.
     */
    fun trackAutoDeleteTermChange(mode: AutoDeleteMode) =
        analytics.trackEvent(EventAutoDeleteTerm, mapOf(ParamValue to mode.name))

    /**
     * The boolean goes out as "true" or "false" under the shared Value key.
     */
    fun trackDownloadUsingCellularChange(enabled: Boolean) =
        analytics.trackEvent(EventDownloadUsingCellular, mapOf(ParamValue to enabled.toString()))

    fun trackThumbnailNavigationChange(enabled: Boolean) =
        analytics.trackEvent(EventThumbnailNavigation, mapOf(ParamValue to enabled.toString()))

    /**
     * Every change event puts its new state under the same Value key. Only the notification event
     * adds a Preference key, so the other settings are told apart by event name alone.
     */
    private companion object {
        const val ScreenGroupMore = "More"
        const val ScreenPreferences = "ScreenPreferences"
        const val ScreenPrivacyConsent = "ScreenPrivacyConsent"
        const val ScreenLibraryPreferences = "ScreenLibraryPreferences"
        const val ScreenDownloadPreferences = "ScreenDownloadPreferences"
        const val ScreenReaderPreferences = "ScreenReaderPreferences"
        const val ScreenDisplayPreferences = "ScreenDisplayPreferences"
        const val ScreenNotificationsPreferences = "ScreenNotificationsPreferences"
        const val EventDisplayOption = "EventDisplayOption"
        const val EventNotificationPreference = "EventNotificationPreference"
        const val ParamPreference = "Preference"
        const val ClickDisplay = "ClickDisplay"
        const val ClickDownloadOptions = "ClickDownloadOptions"
        const val ClickLibrary = "ClickLibrary"
        const val ClickNotifications = "ClickNotifications"
        const val ClickReader = "ClickReader"
        const val EventAutoDeleteTerm = "EventAutoDeleteTerm"
        const val EventDownloadUsingCellular = "EventDownloadUsingCellular"
        const val EventThumbnailNavigation = "EventThumbnailNavigation"
        const val ParamValue = "Value"
    }
}
