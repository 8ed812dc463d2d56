package com.calnovo.app.purchases.main.domain

import app.repository.AccountStore
import billingmodel.PriceDetails
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.request.PurchaseMode
import javax.inject.Inject
import services.NewsstandsService
import user.UserManagerRepository

/** A product's price in the currency of the user's newsstand, with the store SKU that buys it. */
class ProductPriceInteractor @Inject constructor(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val newsstandsRepository: AccountStore,
    private val newsstandsService: NewsstandsService,
    private val userManager: UserManagerRepository,
    private val priceMapper: PriceMapper,
) {
    /** Only subscriptions have a free trial; a product without a price in that currency is an error. */
    suspend fun getFreeTrialProductPrice(productId: Long, purchaseMode: PurchaseMode): PriceDetails {
        val countryCode = newsstandsRepository.getCurrentAccount()?.countryCode
        val currency = countryCode?.let { countryCurrencyInteractor.getCurrencyCode(it) }
        val product = newsstandsService.getProductPrice(userManager.getCydenexId(), productId, countryCode, null, currency, null)
        val price = product.prices.firstOrNull { it.displayCurrency?.code == currency }
            ?: throw CalnovoErrorType.InternalError("No price of product $productId in $currency")
        return priceMapper.toPriceDetails(price).apply {
            isFreeTrial = purchaseMode == PurchaseMode.SUBSCRIPTION && product.allowFreeTrial
        }
    }
}
