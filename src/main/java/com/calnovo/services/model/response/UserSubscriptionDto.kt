package com.calnovo.services.model.response

/**
 * A subscription a user holds: its product, what is left of it and whether it renews.
 */
class UserSubscriptionDto(
    var id: Long = 0,
    var productId: Int = 0,
    var publicationId: Int = 0,
    var type: Int = 0,
    var startDate: String? = null,
    var expirationDate: String? = null,
    var remainingIssues: Int = 0,
    var autoRenew: Boolean = false,
    var active: Boolean = false,
)
