package giap

/** Store prices come in micros: a million to the currency unit. */
object PriceConstants {
    const val MICROS = 1_000_000
}
