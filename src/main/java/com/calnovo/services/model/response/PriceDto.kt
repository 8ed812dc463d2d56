package com.calnovo.services.model.response

/**
 * One price of a product. version groups the prices of one price list; sku is the store's product
 * id; amountType 3 means amount is a number of issues.
 */
class PriceDto(
    var id: Int = 0,
    var productId: Int = 0,
    var version: Int = 0,
    var price: Double = 0.0,
    var displayPrice: Double = 0.0,
    var displayCurrency: CurrencyDto? = null,
    var sku: String? = null,
    var amountType: Int = 0,
    var amount: Double? = null,
    var couponDto: CouponDto? = null,
)

/**
 * A coupon applied to a price, from a campaign.
 */
class CouponDto(
    var code: String? = null,
    var campaignCode: String? = null,
)
