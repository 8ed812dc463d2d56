package com.calnovo.services.model.response

/**
 * Whether an email belongs to a registered account, and whose.
 */
class RemoteUserDto(
    var email: String? = null,
    var registered: Boolean = false,
    var userId: Long? = null,
)
