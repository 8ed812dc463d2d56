/*
 * Implements GoogleIapRepository over the Play Billing client wrapped by GiapManager. Each price
 * request builds a single-product details query, rejects non-OK or empty responses, maps the
 * result to ProductData and then converts it back to billing form. From that it builds either a
 * one-time LocalizedPrice or a SubscriptionPrice with introductory and regional phases and a
 * localized billing plan text. Acknowledge and consume calls pass straight through to GiapManager,
 * and purchase history becomes GooglePurchase records stamped with the configured package name.
 * The class holds no mutable state, so calls need no particular order.
 */
package com.calnovo.payments.repository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.mapper.PriceFormatter
import com.calnovo.payments.domain.model.SubscriptionTimePeriod
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import config.PublicationConfig
import extensions.isEmptyOrBlank
import giap.IntroductoryPrice
import giap.LocalizedPrice
import billingmodel.PeriodFormatter
import giap.PriceConstants
import giap.ProductData
import giap.SkuIdentifiers
import giap.SubscriptionPrice
import giap.asBillingDataObject
import giap.asDataObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import iap.GoogleIapRepository
import resources.ResourcesRepository
import timber.log.Timber

class GiapPaymentsRepository @Inject constructor(
    private val resourcesRepository: ResourcesRepository,
    private val giapManager: GiapManager,
    private val configurationRepository: PublicationConfig
) : GoogleIapRepository {

    override val skuIdentifiers = SkuIdentifiers
    override val priceConstantsOwner = PriceConstants

    /**
     * A new formatter is built on each call and uses the device's default locale and time zone, so
     * the same purchase time can print differently on different devices.
     */
    private fun formatPurchaseDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)

    /**
     * The returned identifier is used as the Billing product type: SINGLE_ISSUE gets the one-time
     * type, and every other mode falls back to the subscription type.
     */
    private fun skuForMode(mode: PurchaseMode): String =
        when (mode) {
            PurchaseMode.SINGLE_ISSUE -> skuIdentifiers.singleIssue
            else -> skuIdentifiers.subscription
        }

    private fun ProductDetails.toLocalizedPrice(): LocalizedPrice {
        // Requires one-time product details; for a subscription product this field is null and the
        // !! throws.
        val offer = oneTimePurchaseOfferDetails!!
        // Billing prices are in micros, so 4990000 becomes 4.99.
        val priceValue = (offer.priceAmountMicros.toFloat() / 1000000).toDouble()
        val priceCurrencyCode = offer.priceCurrencyCode
        val priceFormatted = PriceFormatter.format(priceCurrencyCode, priceValue)

        return LocalizedPrice(priceFormatted, priceValue, priceCurrencyCode)
    }

    private fun ProductDetails.toSubscriptionPrice(): SubscriptionPrice {
        // Requires subscription product details; the !! throws when there are no subscription
        // offers.
        val subscriptionOfferDetails = subscriptionOfferDetails!!

        // the first offer whose first pricing phase is free gives the billing plan text
        val regularOffer =
            subscriptionOfferDetails.firstOrNull { offer ->
                offer.pricingPhases.pricingPhaseList.getOrNull(0)?.let { phase -> phase.priceAmountMicros == 0L }
                    ?: false
            }
        // Any offer with an id counts as introductory, so the same offer can be picked here and as
        // regularOffer above.
        val introductoryOffer =
            subscriptionOfferDetails.firstOrNull { offer -> offer.offerId != null }
        // The regional offer is the first one that was picked as neither the regular nor the
        // introductory offer; it stays null when every offer was already picked.
        val regionalOffer =
            subscriptionOfferDetails.firstOrNull { offer -> offer != regularOffer && offer != introductoryOffer }

        val regularOfferBillingPlan = regularOffer?.let { offer ->
            offer.pricingPhases.pricingPhaseList[0].billingPeriod.formatBillingPeriod()
        }

        val introductoryPrice = introductoryOffer?.let { offer ->
            val phase = offer.pricingPhases.pricingPhaseList.first()
            // Only the first pricing phase of each chosen offer is read.
            val (billingPeriod, period) = parseBillingPeriod(phase.billingPeriod)
            val priceValue = phase.priceAmountMicros * 1e-6
            val cycles = phase.billingCycleCount

            IntroductoryPrice(priceValue, billingPeriod, period, cycles)
        }
        val regionalPrice = regionalOffer?.let { offer ->
            val phase = offer.pricingPhases.pricingPhaseList.first()
            val (billingPeriod, period) = parseBillingPeriod(phase.billingPeriod)
            val priceValue = phase.priceAmountMicros * 1e-6
            val cycles = phase.billingCycleCount

            IntroductoryPrice(priceValue, billingPeriod, period, cycles)
        }

        val productId = productId
        val title = title
        // The currency is read from the first offer's first phase, and first() throws on an empty
        // list.
        val paymentCurrencyCode =
            subscriptionOfferDetails.first().pricingPhases.pricingPhaseList.first().priceCurrencyCode

        return SubscriptionPrice(
            productId,
            title,
            regionalPrice,
            introductoryPrice,
            paymentCurrencyCode,
            regularOfferBillingPlan ?: ""
        )
    }

    /**
     * Billing period pattern is ISO 8601 duration: "Y,M,W,D" like "P3M"
     */
    private fun parseBillingPeriod(period: String): Pair<Int, SubscriptionTimePeriod> {
        val p = period.removePrefix("P")
        // The regex splits at each boundary between digits and letters. For "P3M" this gives
        // ["3","M"], so the result is 3 paired with Month. Only the first number and unit are
        // read.
        val digits = p.split(Regex("(?<=\\d)(?=\\D)|(?=\\d)(?<=\\D)")).filter { it.isNotEmpty() }
        val cycles = digits[0].toInt()
        val units = digits[1]

        // Any unit other than Y, M or W maps to Day.
        val timePeriod = when (units) {
            "Y" -> SubscriptionTimePeriod.Year
            "M" -> SubscriptionTimePeriod.Month
            "W" -> SubscriptionTimePeriod.Week
            else -> SubscriptionTimePeriod.Day
        }
        return cycles to timePeriod
    }

    private fun String.formatBillingPeriod(): String {
        // A blank period yields empty text without calling the parser.
        if (this.isEmptyOrBlank()) {
            return ""
        }
        val (period, cycles) = parseIso8601Duration(this)
        val periodText = PeriodFormatter.format(period, resourcesRepository, cycles)
        // The output is the count, a space and the formatter's text, for example 12 followed by
        // the text for Month when given "P12M".
        return "$cycles $periodText"
    }

    /**
     * Parses an ISO 8601 duration string (like "P12M") and adapts it to a [SubscriptionTimePeriod] and the duration value.
     */
    fun parseIso8601Duration(iso8601: String): Pair<SubscriptionTimePeriod, Int> {
        val period = iso8601.removePrefix("P")
        // Splitting after each non-digit turns "P1Y6M" into ["1Y","6M"], with each part a number
        // followed by one unit letter.
        val parts = period.split(Regex("(?<=[^0-9])")).filter { it.isNotEmpty() }

        var totalDays: Int = 0
        for (part in parts) {
            val value = part.substring(0, part.length - 1).toInt()
            val unit = part.substring(part.length - 1)
            // Units are first converted to approximate days; an unknown unit adds nothing.
            when (unit) {
                "Y" -> totalDays += value * 365
                "M" -> totalDays += value * 30
                "W" -> totalDays += value * 7
                "D" -> totalDays += value
            }
        }

        // The largest unit that divides the total evenly wins. "P12M" gives 360 days, which is not
        // a multiple of 365 but is one of 30, so the result is Month and 12. "P2W" gives 14 days,
        // which becomes Week and 2, and "P30D" becomes Month and 1.
        return when {
            totalDays % 365 == 0 -> Pair(SubscriptionTimePeriod.Year, totalDays / 365)
            totalDays % 30 == 0 -> Pair(SubscriptionTimePeriod.Month, totalDays / 30)
            totalDays % 7 == 0 -> Pair(SubscriptionTimePeriod.Week, totalDays / 7)
            else -> Pair(SubscriptionTimePeriod.Day, totalDays)
        }
    }

    private suspend fun requestGooglePlayPrice(productId: String, productType: String): List<ProductData> =
        run {
            val products = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            val response = giapManager.queryProductDetails(params)
            with(response) {
                val responseCode = billingResult.responseCode
                // Any non-OK code is logged and then surfaced as InternalError.
                if (responseCode != BillingResponseCode.OK) {
                    Timber.d("Unexpected error getting productId: $productId with BillingResponse: $responseCode")
                    throw CalnovoErrorType.InternalError("GIAP error response code : $responseCode")
                }
                val productDetails = productDetailsList
                // A null or empty list is reported as EmptySku, which is separate from the
                // error-code case above.
                if (productDetails.isNullOrEmpty()) {
                    throw CalnovoErrorType.EmptySku("GIAP error: Empty product price")
                }
                productDetails.map { it.asDataObject() }
            }
        }

    /**
     * Only the first mapped product is used; an empty mapped list throws InternalError.
     */
    private suspend fun requestProductDetails(productId: String, productType: String) =
        requestGooglePlayPrice(productId, productType).firstOrNull()
            ?: throw CalnovoErrorType.InternalError("Google IAP error: no product details found")

    override suspend fun getProductDetails(productId: String, mode: PurchaseMode): ProductData {
        return requestProductDetails(productId, skuForMode(mode))
    }

    override suspend fun acknowledgePurchase(productId: String) = giapManager.acknowledgePurchase(productId)

    override suspend fun consumePurchase(productId: String) = giapManager.consumePurchase(productId)

    override suspend fun requestGoogleSubscriptionPrice(productId: String): SubscriptionPrice {
        val productType = skuIdentifiers.subscription
        val productDetails = requestProductDetails(productId, productType)
        // The ProductData is converted back to billing ProductDetails so the subscription offer
        // phases can be read.
        val e = productDetails.asBillingDataObject()
        return e.toSubscriptionPrice()
    }

    override suspend fun requestSinglePurchaseGooglePlayPrice(productId: String): LocalizedPrice {
        val productType = skuIdentifiers.singleIssue
        val productDetails = requestProductDetails(productId, productType)
        val data = productDetails.asBillingDataObject()
        return data.toLocalizedPrice()
    }

    override suspend fun requestPurchasesList(productType: String): List<GooglePurchase> =
        run {
            val params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(productType)
                .build()
            val results = giapManager.queryPurchaseHistory(params)
            // A null history list throws, while an empty one yields an empty result.
            val list = results.purchaseHistoryRecordList
                ?: throw CalnovoErrorType.InternalError("Google purchase history result list is empty")

            list.map {
                // Only the first product id of each record is kept, and first() throws if a record
                // has none.
                val productId = it.products.first()
                val token = it.purchaseToken
                val purchaseDate = formatPurchaseDate(Date(it.purchaseTime))
                // The package name is read from the configuration for every record.
                val packageName = configurationRepository.getPackageName()

                GooglePurchase(productId, token, purchaseDate, packageName)
            }
        }
}
