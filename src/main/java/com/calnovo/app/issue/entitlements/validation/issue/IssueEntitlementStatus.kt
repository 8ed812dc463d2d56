package com.calnovo.app.issue.entitlements.validation.issue

/**
 * What the user may do with one issue: read it (entitled), add it to the library (free), or buy
 * it.
 */
sealed class IssueEntitlementStatus {
    object Entitled : IssueEntitlementStatus()

    object Free : IssueEntitlementStatus()

    object ForSale : IssueEntitlementStatus()

    /** Sold only through a subscription. */
    object NotForSale : IssueEntitlementStatus()
}
