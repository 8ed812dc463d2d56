package com.calnovo.services.model.response

import com.calnovo.services.model.PromotionType

/**
 * A subscription offer of a publication with its prices.
 */
class SubscriptionDto(
    var productId: Int = 0,
    var product: ProductDto = ProductDto(),
    var prices: List<PriceDto> = emptyList(),
    var allowFreeTrial: Boolean = false,
    var isDefault: Boolean = false,
    var autoRenew: Boolean = false,
    var promotionType: PromotionType? = null,
)
