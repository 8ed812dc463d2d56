package com.calnovo.app.profile.preferences.notification.presentation

import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto

/** The e-mail notifications a user can choose. */
enum class NotificationPreferenceType { NEW_ISSUE, MARKETING }

class NotificationPreference(val type: NotificationPreferenceType, val enabled: Boolean)

/** Between the backend's notification choices and the screen's rows. */
class NotificationPreferencesMapper {

    /** The rows the publication offers ([offered]), with the user's choice for each. */
    fun map(dto: NotificationPreferencesDto, offered: List<NotificationPreferenceType>): List<NotificationPreference> =
        offered.map { type ->
            NotificationPreference(
                type,
                when (type) {
                    NotificationPreferenceType.NEW_ISSUE -> dto.deliveryEmail
                    NotificationPreferenceType.MARKETING -> dto.marketingEmail
                },
            )
        }

    /** A change of one choice; the other stays as it is. */
    fun mapToRequest(type: NotificationPreferenceType, enabled: Boolean): NotificationPreferencesRequestDto =
        when (type) {
            NotificationPreferenceType.NEW_ISSUE -> NotificationPreferencesRequestDto(deliveryEmail = enabled)
            NotificationPreferenceType.MARKETING -> NotificationPreferencesRequestDto(marketingEmail = enabled)
        }
}
