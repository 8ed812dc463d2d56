/*
 * Implements GiapManager as an in-memory store. Every query answers OK, and product details always
 * describe one in-app product. Launching a billing flow at once reports a completed purchase to
 * the listener, and acknowledgePurchase records each token so tests can count them.
 */
package com.calnovo.app.purchases

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.ProductDetailsResult
import com.calnovo.payments.domain.PurchaseHistoryResult

/** A store that sells any product and completes every purchase: the tests' paid store. */
class PaidStore : GiapManager {
    /**
     * Tokens in the order they were acknowledged; OfferPageTest expects exactly one.
     */
    val acknowledged = mutableListOf<String>()
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * ProductDetails has no public constructor, so its JSON String constructor is made accessible.
     * Whatever params ask for, the answer is "store-sku" at 7,990,000 micros, which is 7.99 USD.
     */
    override suspend fun queryProductDetails(params: QueryProductDetailsParams) = ProductDetailsResult(
        ok,
        listOf(
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
                """{"productId":"store-sku","type":"inapp","title":"Issue","name":"Issue","description":"",
                   "oneTimePurchaseOfferDetails":{"priceAmountMicros":7990000,"priceCurrencyCode":"USD","formattedPrice":"$7.99"}}""",
            ),
        ),
    )

    override suspend fun queryPurchaseHistory(params: QueryPurchaseHistoryParams) = PurchaseHistoryResult(ok, emptyList())

    override suspend fun acknowledgePurchase(purchaseToken: String) {
        acknowledged += purchaseToken
    }

    override suspend fun consumePurchase(purchaseToken: String) = Unit

    /**
     * The listener runs synchronously before ok is returned, and System.nanoTime gives each
     * purchase its own token.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: PurchasesUpdatedListener) = ok.also {
        val purchase = Purchase(
            """{"productId":"store-sku","purchaseToken":"token-${System.nanoTime()}","purchaseTime":1734400000000,"purchaseState":1}""",
            "signature",
        )
        listener.onPurchasesUpdated(ok, listOf(purchase))
    }
}
