package com.calnovo.payments.domain.model

import billingmodel.PriceDetails
import com.calnovo.services.model.PromotionType
import java.io.Serializable

/**
 * A subscription offer of a publication, priced in one currency.
 */
class Subscription(
    var productId: Int = 0,
    var product: Product? = null,
    var priceDetails: PriceDetails? = null,
    var subscriptionPeriod: String? = null,
    var periodCount: Int = 0,
    var periodUnit: String? = null,
    var promotionType: PromotionType? = null,
    var allowFreeTrial: Boolean = false,
    var isAutoRenew: Boolean = false,
    private val default: Boolean = false,
) : Serializable {

    var isSelected: Boolean = default

    val price: PriceDetails
        get() = priceDetails ?: PriceDetails()

    fun isDefault() = default
}
