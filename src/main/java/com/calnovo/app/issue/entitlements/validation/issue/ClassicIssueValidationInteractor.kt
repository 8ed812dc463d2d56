package com.calnovo.app.issue.entitlements.validation.issue

import com.calnovo.app.issue.entitlements.model.IssueDetail

/** A single issue: readable once owned or covered by a subscription, else free or for sale by its price. */
class ClassicIssueValidationInteractor {
    fun validate(issueDetail: IssueDetail, isOwned: Boolean, isSubscribed: Boolean) = when {
        isOwned || isSubscribed -> IssueEntitlementStatus.Entitled
        (issueDetail.price?.price ?: 0.0) <= 0.0 -> IssueEntitlementStatus.Free
        else -> IssueEntitlementStatus.ForSale
    }
}
