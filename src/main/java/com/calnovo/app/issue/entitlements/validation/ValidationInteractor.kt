/*
 * Decides where the user stands towards a publication's subscription and towards one of its
 * issues, by the type of the publication's default subscription product. getSubscriptionState
 * sends each SubscriptionType to its own validator. getIssueEntitlementStatus combines that result
 * with whether the issue is in the user's library, then hands both flags to the access or the
 * classic issue check. All lookups are suspending calls, so these functions must run in a
 * coroutine.
 */
package com.calnovo.app.issue.entitlements.validation

import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementStatus
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.DefaultSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.payments.domain.model.SubscriptionType
import services.NewsstandsService
import user.UserManagerRepository

/**
 * Where the user stands towards a publication's subscription and one of its issues, by the kind
 * of the publication's default subscription. Entitlements come from the backend only.
 */
class ValidationInteractor(
    private val userManager: UserManagerRepository,
    private val newsstandsService: NewsstandsService,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    private val classicSubscriptionValidationInteractor: ClassicSubscriptionValidationInteractor,
    private val timeSubscriptionValidationInteractor: TimeSubscriptionValidationInteractor,
    private val accessIssueValidationInteractor: AccessIssueValidationInteractor,
    private val classicIssueValidationInteractor: ClassicIssueValidationInteractor,
    private val defaultSubscriptionValidationInteractor: DefaultSubscriptionValidationInteractor,
) {

    /** issueId and issuePrice name the issue the page shows; the state depends on the publication. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getSubscriptionState(
        defaultSubscriptionProductType: SubscriptionType,
        publicationId: Int,
        issueId: Int,
        issuePrice: Double?,
        isSubscriptionAutoRenewal: Boolean = false,
    ): SubscriptionState = when (defaultSubscriptionProductType) {
        // Returns Access state with a bundle type; that type is FreeTrial for a signed-out user or
        // one who never held an access subscription.
        SubscriptionType.ACCESS -> accessSubscriptionValidationInteractor.validate(publicationId)
        // Only this path uses the auto-renewal flag, and it is copied into the state as given.
        SubscriptionType.TIME -> timeSubscriptionValidationInteractor.validate(publicationId, isSubscriptionAutoRenewal)
        // Count and single-issue subscriptions share one check: any active subscription of the
        // user to the publication.
        SubscriptionType.COUNT, SubscriptionType.SINGLE_ISSUE -> classicSubscriptionValidationInteractor.validate(publicationId)
        // UNKNOWN never counts as subscribed.
        SubscriptionType.UNKNOWN -> defaultSubscriptionValidationInteractor.validate()
    }

    suspend fun getIssueEntitlementStatus(issueDetail: IssueDetail): IssueEntitlementStatus {
        // A missing default subscription or product falls back to UNKNOWN, so an unowned issue
        // then gets Free at price 0 and ForSale at price 2.99.
        val type = issueDetail.defaultSubscription?.product?.type ?: SubscriptionType.UNKNOWN
        val subscribed = getSubscriptionState(type, issueDetail.publicationId, issueDetail.issueId, null).isSubscribed
        val owned = isInLibrary(issueDetail.issueId)
        // Only ACCESS uses the access check, which has no Free or ForSale outcome; every other
        // type, UNKNOWN included, goes through the price-based classic check.
        return if (type == SubscriptionType.ACCESS) {
            accessIssueValidationInteractor.validate(owned, subscribed)
        } else {
            classicIssueValidationInteractor.validate(issueDetail, owned, subscribed)
        }
    }

    /**
     * Without a logged-in user this is false and the service is not called. Otherwise it is true
     * when any library entry returned has this issue's id; a null result or null entries count as
     * not found.
     */
    private suspend fun isInLibrary(issueId: Int) = userManager.isUserLogged() &&
        newsstandsService.getLibraryIssues(userManager.getCydenexId(), userManager.getUserId(), 1, null)
            .orEmpty().any { it?.id == issueId }
}
