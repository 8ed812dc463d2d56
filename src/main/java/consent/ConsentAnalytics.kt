/*
 * Reports consent events to analytics, tagging each with the screen that showed consent. Display
 * at app start is sent as an event, opening preferences as a click, and each final choice as an
 * action carrying the source and the choice origin's enum name.
 */
package consent

import analytics.Analytics
import com.calnovo.app.consent.domain.model.ConsentChoiceOrigin
import javax.inject.Inject

/**
 * Consent events: the consent screen shown at start, opened from the preferences, and the choice
 * that closed it.
 */
class ConsentAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackConsentDisplayedAppStart() =
        analytics.trackEvent(EventConsentDisplayed, mapOf(ParamSourceScreen to SourceAppStart))

    fun trackConsentOpenPreferences() = analytics.trackClick(ClickConsentPreferences)

    fun trackConsentChoiceAppStart(origin: ConsentChoiceOrigin) = trackChoice(SourceAppStart, origin)

    fun trackConsentChoicePreferences(origin: ConsentChoiceOrigin) = trackChoice(SourcePreferences, origin)

    /**
     * Both choice paths share this and differ only in source: a preferences choice sends
     * SourceScreen=Preferences with Choice set to the origin's name.
     */
    private fun trackChoice(source: String, origin: ConsentChoiceOrigin) =
        analytics.trackAction(
            ActionConsentChoice,
            mapOf(ParamSourceScreen to source, ParamChoice to origin.name)
        )

    companion object {
        const val EventConsentDisplayed = "EventConsentDisplayed"
        const val ClickConsentPreferences = "ClickConsentPreferences"
        const val ActionConsentChoice = "ActionConsentChoice"
        const val ParamSourceScreen = "SourceScreen"
        const val ParamChoice = "Choice"
        const val SourceAppStart = "AppStart"
        const val SourcePreferences = "Preferences"
    }
}
