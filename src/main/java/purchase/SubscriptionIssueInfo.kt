package purchase

import com.calnovo.payments.domain.model.Subscription

/** A subscription purchase: the offer, how many issues it grants and the issue it starts with. */
class SubscriptionIssueInfo(val subscription: Subscription) {
    var termCount: Int = 0
    var latestIssueId: Int = 0
    var latestIssueCover: String? = null
    var latestIssueName: String? = null
    var frequency: String? = null
    var promoCode: String? = null
}
