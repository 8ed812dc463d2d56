package com.calnovo.services.model.response

/**
 * Whether a user holds a valid entitlement of a kind to a product, and until when.
 */
class EntitlementVerificationDto(
    var userId: Long = 0,
    var productId: Int = 0,
    var entitlementType: Int = 0,
    var valid: Boolean = false,
    var expirationDate: String? = null,
)
