/*
 * Derives a publication's subscription type from its first subscription's product, or UNKNOWN when
 * it has none, and defines the classification codes used to sort issues.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.PublicationDetailsDto

fun PublicationDetailsDto.mapToSubscriptionType(): SubscriptionType {
    val defaultSubscriptionType = SubscriptionType.UNKNOWN

    return subscriptionDtos.map { it.product.type }.map { SubscriptionType.fromDtoType(it) }
        .firstOrNull() ?: defaultSubscriptionType
}

const val CODE_RECENT_ISSUES = 0
const val CODE_SPECIAL_ISSUES = 1
const val CODE_RECOMMENDATIONS = 2
const val CODE_STORY = 3
