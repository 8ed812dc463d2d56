/*
 * Lists the tracking technologies a consent section can cover; ConsentInteractor maps each one to
 * an analytics tracker.
 */
package com.calnovo.app.consent.domain.model

enum class ConsentTechnology {
    Localytics,
    Snowplow,
    FirebaseAnalytics,
    FirebaseCrashlytics;

    companion object {
        /**
         * Matches the configuration tag exactly; any other spelling throws
         * IllegalArgumentException.
         */
        fun fromString(value: String): ConsentTechnology {
            return when (value) {
                "localytics" -> Localytics
                "snowplow" -> Snowplow
                "firebase_analytics" -> FirebaseAnalytics
                "firebase_crashlytics" -> FirebaseCrashlytics
                else -> throw IllegalArgumentException("Unknown consent technology: $value")
            }
        }
    }
}
