/*
 * Builds one Subscription per SubscriptionDto, in the same order, for a single currency.
 */
package com.calnovo.payments.domain.mapper

import billingmodel.PeriodFormatter
import com.calnovo.payments.domain.model.Product
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.SubscriptionDto
import iap.GoogleIapRepository
import resources.ResourcesRepository

/**
 * A publication's subscription offers sold through Google Play, each with its price in the given
 * currency and its period named for display ("3 months").
 */
@Suppress("UnusedPrivateProperty")
class GoogleSubscriptionMapper(
    private val priceMapper: PriceMapper,
    private val googleIapRepository: GoogleIapRepository,
    private val resourcesRepository: ResourcesRepository
) : SubscriptionMapper {

    /**
     * priceDetails is the first price whose display currency code equals currencyCode exactly,
     * with case counting. With no match it is null, and Subscription.price then falls back to an
     * empty PriceDetails. The period label gets a null parsed period when periodUnit is null.
     */
    override fun toSubscriptions(dtos: List<SubscriptionDto>, currencyCode: String) = dtos.map { dto ->
        val product = dto.product
        // The product's type goes through SubscriptionType.fromDtoType, so an unlisted number
        // becomes UNKNOWN; quantity is not set and stays at 0.
        Subscription(
            productId = dto.productId,
            product = Product(
                product.id, product.description, product.code, SubscriptionType.fromDtoType(product.type), product.name,
                product.publicationId, product.issueId, product.status, product.availabilityDate, product.credits,
                periodCount = product.periodCount, periodUnit = product.periodUnit
            ),
            priceDetails = dto.prices.firstOrNull { it.displayCurrency?.code == currencyCode }?.let(priceMapper::toPriceDetails),
            subscriptionPeriod = PeriodFormatter.formatPeriodLabel(
                product.periodUnit?.let(PeriodFormatter::parsePeriod), resourcesRepository, product.periodCount
            ),
            periodCount = product.periodCount,
            periodUnit = product.periodUnit,
            promotionType = dto.promotionType,
            allowFreeTrial = dto.allowFreeTrial,
            isAutoRenew = dto.autoRenew,
            default = dto.isDefault
        )
    }
}
