package com.calnovo.services.model.response

/**
 * A user's account details.
 */
class UserResponseDto(
    var userId: Long = 0,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var countryId: Int = 0,
    var locale: String? = null,
    var remoteIdentifier: String? = null,
)
