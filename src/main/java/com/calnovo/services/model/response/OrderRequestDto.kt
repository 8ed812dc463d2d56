package com.calnovo.services.model.response

import com.calnovo.services.model.request.GooglePurchase

/**
 * An order for a product at one of its prices, paid through a store purchase.
 */
class OrderRequestDto(
    val userId: Long,
    val cydenexId: Int,
    val productId: Int,
    val price: Double,
    val currencyCode: String?,
    val orderDate: String,
    val purchase: GooglePurchase,
)
