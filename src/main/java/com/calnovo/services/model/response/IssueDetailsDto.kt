package com.calnovo.services.model.response

/**
 * One issue with its product and prices in the requested currency.
 */
class IssueDetailsDto(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var coverImage: String = "",
    var type: Int = 0,
    var legacyIssueId: Int = 0,
    var publicationId: Int = 0,
    var productDto: ProductDto = ProductDto(),
    var priceDtos: List<PriceDto> = emptyList(),
)
