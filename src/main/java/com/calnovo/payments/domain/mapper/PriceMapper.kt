package com.calnovo.payments.domain.mapper

import billingmodel.PriceDetails
import com.calnovo.services.model.response.PriceDto

/** Prices between the backend's form and the app's. */
interface PriceMapper {
    fun toPriceDetails(dto: PriceDto): PriceDetails
    fun toPriceDto(priceDetails: PriceDetails): PriceDto
}
