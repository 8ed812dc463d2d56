// Stand-in for the Play store connection (billing is a service not rebuilt here): there is no
// store on this host, so it sells nothing, knows no purchases and no purchase is ever made.
package com.calnovo.payments.store

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.ProductDetailsResult
import com.calnovo.payments.domain.PurchaseHistoryResult

class UnpaidPlayStore : GiapManager {

    override suspend fun queryProductDetails(params: QueryProductDetailsParams) =
        ProductDetailsResult(result(BillingResponseCode.OK), emptyList())

    override suspend fun queryPurchaseHistory(params: QueryPurchaseHistoryParams) =
        PurchaseHistoryResult(result(BillingResponseCode.OK), emptyList())

    override suspend fun acknowledgePurchase(purchaseToken: String) = Unit

    override suspend fun consumePurchase(purchaseToken: String) = Unit

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: PurchasesUpdatedListener): BillingResult =
        result(BillingResponseCode.BILLING_UNAVAILABLE).also { listener.onPurchasesUpdated(it, null) }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
}
