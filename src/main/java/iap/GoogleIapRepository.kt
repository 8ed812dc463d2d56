package iap

import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import giap.BillingErrorCodes
import giap.LocalizedPrice
import giap.PriceConstants
import giap.ProductData
import giap.SkuIdentifiers
import giap.SubscriptionPrice

/** The Play store's side of the shop: product details and prices, purchases and their history. */
interface GoogleIapRepository {
    val skuIdentifiers: SkuIdentifiers
    val priceConstantsOwner: PriceConstants

    /** The store's response codes the screens tell the user about. */
    val errorCodes: BillingErrorCodes get() = BillingErrorCodes

    suspend fun getProductDetails(productId: String, mode: PurchaseMode): ProductData
    suspend fun acknowledgePurchase(productId: String)
    suspend fun consumePurchase(productId: String)
    suspend fun requestGoogleSubscriptionPrice(productId: String): SubscriptionPrice
    suspend fun requestSinglePurchaseGooglePlayPrice(productId: String): LocalizedPrice
    suspend fun requestPurchasesList(productType: String): List<GooglePurchase>

    /** A subscription's store price with its introductory offer. */
    suspend fun getProductPrice(sku: String): SubscriptionPrice = requestGoogleSubscriptionPrice(sku)
}
