/*
 * Reports a placed order as one analytics action. The product id and price are sent as strings,
 * and the currency is passed through as given, possibly null.
 */
package payment

import analytics.Analytics
import javax.inject.Inject

/** Analytics of the orders placed for store purchases. */
class PaymentAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackOrderPlaced(productId: Int, price: Double, currencyCode: String?) = analytics.trackAction(
        action = ACTION_ORDER_PLACED,
        params = mapOf(PARAM_PRODUCT_ID to productId.toString(), PARAM_PRICE to price.toString(), PARAM_CURRENCY to currencyCode),
    )

    private companion object {
        const val ACTION_ORDER_PLACED = "OrderPlaced"
        const val PARAM_PRODUCT_ID = "ProductId"
        const val PARAM_PRICE = "Price"
        const val PARAM_CURRENCY = "Currency"
    }
}
