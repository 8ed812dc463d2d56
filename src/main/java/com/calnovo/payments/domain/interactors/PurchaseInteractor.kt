/*
 * Places the shop order for a store purchase and then acknowledges that purchase with the store.
 * placeOrder resolves the currency, builds the request from the user manager's ids and the price,
 * sends it, and records it in analytics. Only after the order call returns does it acknowledge the
 * purchase token, and a throw at any step skips every step after it.
 */
package com.calnovo.payments.domain.interactors

import app.repository.AccountStore
import billingmodel.PriceDetails
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.model.response.OrderResponseDto
import config.PublicationConfig
import iap.GoogleIapRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import payment.PaymentAnalytics
import services.CommerceRepository
import services.NewsstandsService
import user.UserManagerRepository

/**
 * Turns a store purchase into the shop's order for the product at its price; once the shop has
 * it, the store purchase is acknowledged.
 */
class PurchaseInteractor @Inject constructor(
    private val commerceRepository: CommerceRepository,
    @Suppress("UNUSED_PARAMETER") newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val userManager: UserManagerRepository,
    @Suppress("UNUSED_PARAMETER") configurationRepository: PublicationConfig,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val paymentAnalytics: PaymentAnalytics,
    private val googleIapRepository: GoogleIapRepository,
    @Suppress("UNUSED_PARAMETER") projectId: Int,
    @Suppress("UNUSED_PARAMETER") applicationId: Int,
) {

    /** A price without a currency is in the currency of the user's newsstand. */
    suspend fun placeOrder(orderDate: Date, purchase: GooglePurchase, productId: Int, priceDetails: PriceDetails): OrderResponseDto {
        // When priceDetails has no currency, the current newsstand's country code is looked up
        // among all newsstands through CountryCurrencyInteractor. Its first{} throws
        // NoSuchElementException when no newsstand has that country, and the result can still be
        // null.
        val currencyCode = priceDetails.currencyCode
            ?: newsstandsRepository.getCurrentAccount()?.countryCode?.let { countryCurrencyInteractor.getCurrencyCode(it) }
        // orderDate is formatted with a fixed pattern in the device's default time zone, because
        // no time zone is set on the SimpleDateFormat.
        val order = OrderRequestDto(
            userId = userManager.getUserId(),
            cydenexId = userManager.getCydenexId(),
            productId = productId,
            price = priceDetails.price,
            currencyCode = currencyCode,
            orderDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(orderDate),
            purchase = purchase,
        )
        val response = commerceRepository.placeOrder(order)
        paymentAnalytics.trackOrderPlaced(productId, priceDetails.price, currencyCode)
        googleIapRepository.acknowledgePurchase(purchase.token)
        return response
    }
}
