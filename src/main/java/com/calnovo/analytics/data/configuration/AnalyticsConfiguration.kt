package com.calnovo.analytics.data.configuration

/** Keys shared by the analytics events. */
object AnalyticsConfiguration {
    enum class Params(val key: String) {
        USER_ID("UserId"),
    }
}
