package com.calnovo.services.model.request

/**
 * A user's email notification choices.
 */
class NotificationPreferencesDto(
    var deliveryEmail: Boolean = false,
    var marketingEmail: Boolean = false,
)

/**
 * A change of email notification choices; a null choice stays as it is.
 */
class NotificationPreferencesRequestDto(
    var deliveryEmail: Boolean? = null,
    var marketingEmail: Boolean? = null,
)
