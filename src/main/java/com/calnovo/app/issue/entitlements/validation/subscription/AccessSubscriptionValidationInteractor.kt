package com.calnovo.app.issue.entitlements.validation.subscription

import services.EntitlementRepository
import services.FulfillmentRepository
import services.NewsstandsService
import user.UserManagerRepository

/** An access bundle (every publication): held through a valid access entitlement. */
class AccessSubscriptionValidationInteractor(
    private val entitlementRepository: EntitlementRepository,
    private val newsstandsService: NewsstandsService,
    private val fulfillmentRepository: FulfillmentRepository,
    private val userManager: UserManagerRepository,
) {
    suspend fun validate(publicationId: Int): SubscriptionState.Access {
        if (!userManager.isUserLogged()) return SubscriptionState.Access(false, BundleAccessType.FreeTrial)
        val userId = userManager.getUserId()
        val subscribed = entitlementRepository.getEntitlements(userId, ACCESS_ENTITLEMENT).any { it.valid }
        // Whoever held an access subscription before, active or not, no longer gets the trial.
        val heldBefore = fulfillmentRepository.getSubscriptions(userId, publicationId).any { it.type == ACCESS_ENTITLEMENT }
        return SubscriptionState.Access(subscribed, if (subscribed || heldBefore) BundleAccessType.Paid else BundleAccessType.FreeTrial)
    }

    private companion object {
        const val ACCESS_ENTITLEMENT = 4
    }
}
