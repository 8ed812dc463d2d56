package com.calnovo.services.model.response

/**
 * A newsstand (the shop of one region): its id, name, country and currency.
 */
class CydenexInfoDto(
    var id: Int = 0,
    var name: String = "",
    var countryCode: String = "",
    var currencyCode: String = "",
    var icon: String? = null,
    var online: Boolean = true,
)
