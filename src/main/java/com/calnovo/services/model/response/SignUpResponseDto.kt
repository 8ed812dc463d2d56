package com.calnovo.services.model.response

/**
 * The account a registration created.
 */
class SignUpResponseDto(
    var userId: Long = 0,
)
