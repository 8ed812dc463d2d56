/*
 * Reports that an interactive tutorial was displayed by sending one analytics event whose only
 * parameter names the tutorial.
 */
package com.calnovo.app.base.presentation.tutorial

import analytics.Analytics
import javax.inject.Inject

class TutorialAnalytics @Inject constructor(
    private val analytics: Analytics
) {

    companion object {
        const val EventInteractiveTutorialDisplayed = "EventInteractiveTutorialDisplayed"
        const val ParamTutorialName = "TutorialName"
        const val ParamLibraryIssueCardActions = "library_issue_card_actions"
    }

    /**
     * Builds a one-entry map keyed by the tutorial-name parameter.
     */
    private fun getTutorialParam(name: String) = mapOf(ParamTutorialName to name)

    fun trackLibraryIssueCardActions() {
        analytics.trackEvent(
            event = EventInteractiveTutorialDisplayed,
            params = getTutorialParam(name = ParamLibraryIssueCardActions)
        )
    }
}
