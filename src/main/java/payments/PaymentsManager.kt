package payments

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.store.UnpaidPlayStore
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import giap.ProductData
import iap.GoogleIapRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Provider

/**
 * Buying through the Play store: the store connection, product details by SKU and the purchase
 * flow. The repository comes through a provider: it is built on this manager's connection.
 */
class PaymentsManager(
    context: Context,
    private val googleIapRepositoryProvider: Provider<GoogleIapRepository>,
) {
    private val packageName = context.packageName

    /** The store; here the stand-in that sells nothing. */
    @VisibleForTesting
    var storeConnection: GiapManager = UnpaidPlayStore()

    val giapManager: GiapManager = StoreDelegate(this)

    val googleIapRepository: GoogleIapRepository get() = googleIapRepositoryProvider.get()

    suspend fun getProductDetails(sku: String, purchaseMode: PurchaseMode): ProductData =
        googleIapRepository.getProductDetails(sku, purchaseMode)

    /**
     * A bought product reaches [onPurchaseUpdated] as the purchase to send to the shop with its
     * date; a cancelled or failed one reaches [onBillingErrorResponse] with the store's code.
     */
    fun launchBillingFlow(
        activity: Activity,
        product: ProductData,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingErrorResponse: (Int) -> Unit,
    ) {
        val details = product.productDetails
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        storeConnection.launchBillingFlow(activity, params) { result, purchases ->
            val purchase = purchases?.firstOrNull()
            if (result.responseCode == BillingResponseCode.OK && purchase != null) {
                val date = Date(purchase.purchaseTime)
                val purchaseDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                onPurchaseUpdated(GooglePurchase(purchase.products.first(), purchase.purchaseToken, purchaseDate, packageName), date)
            } else {
                onBillingErrorResponse(result.responseCode)
            }
        }
    }

    /** Always asks the current connection, so a test's store serves everyone built on this one. */
    private class StoreDelegate(private val manager: PaymentsManager) : GiapManager {
        override suspend fun queryProductDetails(params: com.android.billingclient.api.QueryProductDetailsParams) =
            manager.storeConnection.queryProductDetails(params)
        override suspend fun queryPurchaseHistory(params: com.android.billingclient.api.QueryPurchaseHistoryParams) =
            manager.storeConnection.queryPurchaseHistory(params)
        override suspend fun acknowledgePurchase(purchaseToken: String) = manager.storeConnection.acknowledgePurchase(purchaseToken)
        override suspend fun consumePurchase(purchaseToken: String) = manager.storeConnection.consumePurchase(purchaseToken)
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: com.android.billingclient.api.PurchasesUpdatedListener) =
            manager.storeConnection.launchBillingFlow(activity, params, listener)
    }
}
