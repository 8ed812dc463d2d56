package com.calnovo.services.model.response

/**
 * A product with its prices for a country and currency.
 */
class ProductDetailsDto(
    var id: Int = 0,
    var name: String? = null,
    var type: Int = 0,
    var publicationId: Int = 0,
    var allowFreeTrial: Boolean = false,
    var prices: List<PriceDto> = emptyList(),
)
