package com.calnovo.payments.domain.model

/**
 * The unit of a subscription's billing period.
 */
enum class SubscriptionTimePeriod {
    Day, Week, Month, Year
}
