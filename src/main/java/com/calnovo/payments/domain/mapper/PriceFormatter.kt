package com.calnovo.payments.domain.mapper

import com.calnovo.app.base.presentation.util.formatPrice

/** A store price as the user reads it, in its currency. */
object PriceFormatter {
    fun format(currencyCode: String, price: Double): String = formatPrice(currencyCode, price)
}
