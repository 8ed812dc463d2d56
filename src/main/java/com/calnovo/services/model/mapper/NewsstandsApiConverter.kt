package com.calnovo.services.model.mapper

import com.calnovo.services.model.response.CompactListItemDto

/**
 * Reads the display conditions the backend puts on storefront items.
 */
object NewsstandsApiConverter {

    /**
     * Who an item is shown to, from its meta conditions.
     */
    sealed class ConditionType {
        object SignedOut : ConditionType()
        object SignedIn : ConditionType()
        object NotSubscribed : ConditionType()
        object Subscribed : ConditionType()
        object Empty : ConditionType()
    }

    fun toConditionType(conditions: String?): ConditionType = when (conditions?.lowercase()) {
        "signed_out" -> ConditionType.SignedOut
        "signed_in" -> ConditionType.SignedIn
        "not_subscribed" -> ConditionType.NotSubscribed
        "subscribed" -> ConditionType.Subscribed
        else -> ConditionType.Empty
    }

    /**
     * True when the backend found the signed-in user subscribed for the item.
     */
    fun isValidated(dto: CompactListItemDto<*>): Boolean = dto.meta?.validated == true
}
