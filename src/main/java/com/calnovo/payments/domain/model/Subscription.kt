package com.calnovo.payments.domain.model

import billingmodel.PriceDetails
import com.calnovo.services.model.PromotionType
import giap.IntroductoryPrice
import giap.SubscriptionPrice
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

    /** The store's price of this offer, where the store knows its product. */
    @Transient
    var storePrice: SubscriptionPrice? = null
        set(value) {
            field = value
            priceDetails?.googlePrice = value?.price
        }

    fun isDefault() = default

    fun priceDetails() = price

    fun introductoryPrice(): IntroductoryPrice? = storePrice?.introductoryPrice

    fun hasFreeTrial() = promotionType == PromotionType.FreeTrialOffer

    fun isSinglePayment() = promotionType == PromotionType.SinglePaymentIntroductoryOffer

    fun isRecurrent() = promotionType == PromotionType.RecurrentPaymentIntroductoryOffer

    fun period() = Period(periodCount, subscriptionPeriod.orEmpty())

    fun periodUnit() = periodUnit.orEmpty()

    /** A free trial's length, from the store's free offer. */
    fun term() = storePrice?.billingPlan.orEmpty()

    /** [count] periods, named for display. */
    class Period(private val count: Int, private val description: String) : Serializable {
        fun count() = count
        fun description() = description
    }
}
