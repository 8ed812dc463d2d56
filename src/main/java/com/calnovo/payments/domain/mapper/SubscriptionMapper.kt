package com.calnovo.payments.domain.mapper

import com.calnovo.payments.domain.model.Subscription
import com.calnovo.services.model.response.SubscriptionDto

/** A publication's subscription offers as the app shows them, each priced in one currency. */
interface SubscriptionMapper {
    fun toSubscriptions(dtos: List<SubscriptionDto>, currencyCode: String): List<Subscription>
}
