/*
 * Maps prices between the backend's PriceDto and PriceDetails for Play products.
 */
package com.calnovo.payments.domain.mapper

import billingmodel.PriceDetails
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto
import iap.GoogleIapRepository

/**
 * Prices of products sold through Google Play: the backend's display price and currency, with the
 * Play SKU that buys it.
 */
@Suppress("UnusedPrivateProperty")
class GooglePriceMapper(private val googleIapRepository: GoogleIapRepository) : PriceMapper {

    /**
     * The display price and display currency become price and currencyCode; dto.price is not read,
     * and a missing displayCurrency gives a null currencyCode.
     */
    override fun toPriceDetails(dto: PriceDto) = PriceDetails(
        productId = dto.productId,
        version = dto.version,
        price = dto.displayPrice,
        currencyCode = dto.displayCurrency?.code,
        sku = dto.sku,
        priceAmount = PriceDetails.PriceAmount(dto.amountType, dto.amount)
    )

    /**
     * The one price fills both price and displayPrice, and a missing priceAmount gives amountType
     * 0 and a null amount.
     */
    override fun toPriceDto(priceDetails: PriceDetails) = PriceDto(
        productId = priceDetails.productId,
        version = priceDetails.version,
        price = priceDetails.price,
        displayPrice = priceDetails.price,
        displayCurrency = CurrencyDto(priceDetails.currencyCode),
        sku = priceDetails.sku,
        amountType = priceDetails.priceAmount?.type ?: 0,
        amount = priceDetails.priceAmount?.amount
    )
}
