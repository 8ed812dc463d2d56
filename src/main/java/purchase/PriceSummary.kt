package purchase

/** A price as the payment summary shows it: base, discount, total and the tax line. */
class PriceSummary(
    val formattedPrice: String,
    val formattedDiscount: String,
    val formattedTotal: String,
    val formattedTaxRate: String?,
)
