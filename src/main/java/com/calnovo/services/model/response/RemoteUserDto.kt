package com.calnovo.services.model.response

/**
 * A subscriber found by e-mail or account number: registration status 0 has an app account to sign
 * in to, 1 must register first.
 */
class RemoteUserDto(
    var email: String? = null,
    var registered: Boolean = false,
    var registrationStatus: Int = 0,
    var userId: Long? = null,
)
