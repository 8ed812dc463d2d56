/*
 * Singleton that stores whether the issue-action tutorial has been shown, as one boolean in shared
 * preferences.
 */
package com.calnovo.app.base.presentation.tutorial

import android.content.SharedPreferences
import extensions.saveBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TutorialPreferences
    @Inject
    constructor(
        private val sharedPreferences: SharedPreferences,
    ) {
        companion object {
            const val KEY_TUTORIAL_HAS_SHOWN_ISSUE_ACTION = "tutorial_has_shown_issue_action"
        }

        // Returns false when the flag was never written, so the tutorial counts as unseen by
        // default.
        fun hasShownIssueAction(): Boolean = sharedPreferences.getBoolean(KEY_TUTORIAL_HAS_SHOWN_ISSUE_ACTION, false)

        fun setHasShownIssueAction(hasShown: Boolean) =
            sharedPreferences.saveBoolean(KEY_TUTORIAL_HAS_SHOWN_ISSUE_ACTION, hasShown)
    }
