/*
 * Lists the consent categories, each with the lowercase key that configuration page titles use and
 * that analytics strings contain.
 */
package com.calnovo.app.consent.domain.model

enum class ConsentCategory(
    val key: String,
) {
    Functional("functional"),
    Analytics("analytics"),
    Personalization("personalization"),
    Marketing("marketing");

    companion object {
        /**
         * Matches the key exactly and is case-sensitive, so "Analytics" throws
         * IllegalArgumentException.
         */
        fun fromString(value: String): ConsentCategory {
            return when (value) {
                Functional.key -> Functional
                Analytics.key -> Analytics
                Personalization.key -> Personalization
                Marketing.key -> Marketing
                else -> throw IllegalArgumentException("Unknown consent category: $value")
            }
        }
    }
}
