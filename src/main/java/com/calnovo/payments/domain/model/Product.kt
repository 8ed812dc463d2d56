package com.calnovo.payments.domain.model

import java.io.Serializable

/**
 * A product the shop sells: a single issue or a subscription, with what it grants.
 */
class Product(
    var id: Int = 0,
    var description: String? = null,
    var code: String? = null,
    var type: SubscriptionType = SubscriptionType.UNKNOWN,
    var name: String? = null,
    var publicationId: Int = 0,
    var issueId: Int = 0,
    var status: Int = 0,
    var availabilityDate: String? = null,
    var credits: Int = 0,
    var quantity: Int = 0,
    var periodCount: Int = 0,
    var periodUnit: String? = null,
) : Serializable {
    val productId get() = id
    val issueCount get() = credits
}
