package com.calnovo.services.model.response

/** What one unit of [currency] is worth in US dollars. */
class ExchangeRateDto(val currency: String, val usdRate: Double)
