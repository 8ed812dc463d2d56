package com.calnovo.app.issue.entitlements.validation.issue

/**
 * What the user may do with one issue: read it (entitled), add it to the library (free), or buy
 * it (price as shown).
 */
sealed class IssueEntitlementStatus {
    object Entitled : IssueEntitlementStatus()

    object Free : IssueEntitlementStatus()

    data class ForSale(val price: String?) : IssueEntitlementStatus()

    /** Sold only through a subscription. */
    object NotForSale : IssueEntitlementStatus()
}
