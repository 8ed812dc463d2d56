package giap

/** A one-time product's store price: formatted, its amount and its currency. */
class LocalizedPrice(val formattedPrice: String, val price: Double, val currencyCode: String)
