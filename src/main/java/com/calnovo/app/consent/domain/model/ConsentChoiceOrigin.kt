/*
 * Records which user action ended the consent flow, for analytics tracking.
 */
package com.calnovo.app.consent.domain.model

enum class ConsentChoiceOrigin {
    AcceptAllMain,
    AcceptAllSettings,
    SavePreferences,
}
