/*
 * Reports a count-based subscription as subscribed through hasActiveSubscription, the same helper
 * the time-based validator uses.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

import services.FulfillmentRepository
import user.UserManagerRepository

/** A count-based subscription: subscribed while the signed-in user holds an active one to the publication. */
class ClassicSubscriptionValidationInteractor(
    private val fulfillmentRepository: FulfillmentRepository,
    private val userManager: UserManagerRepository,
) {
    suspend fun validate(publicationId: Int) =
        SubscriptionState.ClassicSubscriptionState(hasActiveSubscription(fulfillmentRepository, userManager, publicationId))
}

/**
 * Short-circuits to false for a signed-out user, so the repository is queried only with a
 * logged-in user's id; an empty subscription list also gives false.
 */
internal suspend fun hasActiveSubscription(
    fulfillmentRepository: FulfillmentRepository,
    userManager: UserManagerRepository,
    publicationId: Int,
) = userManager.isUserLogged() &&
    fulfillmentRepository.getSubscriptions(userManager.getUserId(), publicationId).any { it.active }
