package com.calnovo.services.model.response

/**
 * A product: a single issue (type 1) or a subscription (2 count, 3 time, 4 access), with the
 * number of issues it grants and, for subscriptions, its period (periodCount periodUnits).
 */
class ProductDto(
    var id: Int = 0,
    var description: String? = null,
    var code: String? = null,
    var type: Int = 0,
    var name: String? = null,
    var publicationId: Int = 0,
    var issueId: Int = 0,
    var status: Int = 0,
    var availabilityDate: String? = null,
    var credits: Int = 0,
    var periodCount: Int = 0,
    var periodUnit: String? = null,
)
