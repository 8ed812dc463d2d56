/*
 * Reports a time-based subscription with the same active-subscription check as the classic one,
 * adding the auto-renewal flag the caller passes in.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

import services.FulfillmentRepository
import user.UserManagerRepository

/** A time-based subscription, recurring or paid once. */
class TimeSubscriptionValidationInteractor(
    private val fulfillmentRepository: FulfillmentRepository,
    private val userManager: UserManagerRepository,
) {
    /**
     * Subscribed depends only on an active subscription; isAutoRenewal is not checked here.
     */
    suspend fun validate(publicationId: Int, isAutoRenewal: Boolean) =
        SubscriptionState.TimeBasedSubscriptionState(
            hasActiveSubscription(fulfillmentRepository, userManager, publicationId),
            isAutoRenewal,
        )
}
