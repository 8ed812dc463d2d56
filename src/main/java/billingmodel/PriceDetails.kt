package billingmodel

import java.io.Serializable

/**
 * One price of a product: the amount in a currency, the store SKU and the price version it
 * belongs to.
 */
class PriceDetails(
    var productId: Int = 0,
    var version: Int = 0,
    var price: Double = 0.0,
    var currencyCode: String? = null,
    var sku: String? = null,
    var isFreeTrial: Boolean = false,
    var priceAmount: PriceAmount? = null,
) : Serializable {

    /** The store's price of the product, where the store knows it. */
    var googlePrice: Double? = null

    fun currencyCode() = currencyCode
    fun amount() = price
    fun price() = price
    fun fullPrice() = price
    fun googlePrice() = googlePrice ?: price

    /** The shop's prices carry no tax or discount of their own: base, discounted and totals are the price. */
    val taxRate: Double? get() = null
    val basePrice get() = price
    val baseTotal get() = price
    val discountedPrice get() = price
    val discountedTotal get() = price
    val amount get() = priceAmount

    /**
     * What a price grants: type 3 means its amount is a number of issues.
     */
    class PriceAmount(
        var type: Int = 0,
        var amount: Double? = null,
    ) : Serializable {
        val value get() = amount ?: 0.0
    }
}
