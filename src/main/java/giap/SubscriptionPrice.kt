package giap

/**
 * A subscription's store price: its regional and introductory offers, the currency, and the
 * regular billing plan text ("12 months").
 */
class SubscriptionPrice(
    val productId: String,
    val title: String,
    val regionalPrice: IntroductoryPrice?,
    val introductoryPrice: IntroductoryPrice?,
    val currencyCode: String,
    val billingPlan: String,
) {
    init {
        regionalPrice?.currencyCode = currencyCode
        introductoryPrice?.currencyCode = currencyCode
    }

    /** What the subscription costs after any introductory offer. */
    val price: Double get() = (regionalPrice ?: introductoryPrice)?.price ?: 0.0

    val displayPrice: String get() = com.calnovo.payments.domain.mapper.PriceFormatter.format(currencyCode, price)
}
