/*
 * Builds the validator's subscription-state query from an issue's default subscription and
 * substitutes a fallback wherever that subscription or one of its fields is missing.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.app.issue.entitlements.model.IssueDetail

private suspend fun MagazineProfilePresenter.fetchSubscriptionState(
    issueDetail: IssueDetail
): SubscriptionState = validatorInteractor.getSubscriptionState(
    defaultSubscriptionProductType = issueDetail.defaultSubscription?.product?.type
        ?: SubscriptionType.UNKNOWN,
    publicationId = issueDetail.publicationId,
    issueId = issueDetail.issueId,
    issuePrice = issueDetail.defaultSubscription?.priceDetails?.priceAmount?.amount,
    isSubscriptionAutoRenewal = issueDetail.defaultSubscription?.isAutoRenew == true
)
