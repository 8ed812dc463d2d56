package giap

import com.android.billingclient.api.ProductDetails

/** A product as the store describes it, kept whole for the purchase flow. */
class ProductData(val productDetails: ProductDetails) {
    val productId: String get() = productDetails.productId
}

fun ProductDetails.asDataObject() = ProductData(this)

fun ProductData.asBillingDataObject(): ProductDetails = productDetails
