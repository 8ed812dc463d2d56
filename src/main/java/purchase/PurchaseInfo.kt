package purchase

import billingmodel.PriceDetails

/** What a purchase buys (an issue, a bundle or a subscription), at which price. */
class PurchaseInfo(
    val productId: Int,
    val type: PurchaseType,
    val issueId: Int = 0,
    val issueLegacyId: Int = 0,
    val publicationId: Int = 0,
    val publicationName: String? = null,
    val price: PriceDetails? = null,
    val issueSummary: IssueSummary? = null,
    val purchaseOptions: PurchaseOptions? = null,
    val subscriptionInfo: SubscriptionIssueInfo? = null,
)
