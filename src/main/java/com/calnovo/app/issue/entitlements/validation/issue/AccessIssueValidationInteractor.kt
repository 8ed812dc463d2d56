package com.calnovo.app.issue.entitlements.validation.issue

/** An issue of an access-bundle publication is read through the bundle only. */
class AccessIssueValidationInteractor {
    fun validate(isOwned: Boolean, isSubscribed: Boolean) =
        if (isOwned || isSubscribed) IssueEntitlementStatus.Entitled else IssueEntitlementStatus.NotForSale
}
