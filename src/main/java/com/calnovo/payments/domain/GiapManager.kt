package com.calnovo.payments.domain

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams

/** The connection to the Play store: what it sells, what the user bought, and buying. */
interface GiapManager {
    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult
    suspend fun queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult
    suspend fun acknowledgePurchase(purchaseToken: String)
    suspend fun consumePurchase(purchaseToken: String)

    /** Opens the store's purchase sheet; [listener] hears how it ended. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: PurchasesUpdatedListener): BillingResult
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)
