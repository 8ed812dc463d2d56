package com.calnovo.token.domain.model

/**
 * An access token for the backend: anonymous or a user's, valid until expiry (epoch millis).
 */
data class ApiToken(
    val accessToken: String,
    val expiry: Long,
    val refreshToken: String?,
    val type: Type,
    val tokenType: String = "bearer",
) {
    /** V2 is a token kept from before the V3 identity service. */
    enum class Type { V2, V3User, V3Anonymous }

    fun isExpired() = System.currentTimeMillis() >= expiry

    companion object {
        fun create(accessToken: String, expiry: Long, refreshToken: String?, type: Type) =
            ApiToken(accessToken, expiry, refreshToken, type)

        /** From a sign-in answer, whose token lives expiresIn seconds from now. */
        fun create(accessToken: String, tokenType: String, expiresIn: Long, type: Type) =
            ApiToken(accessToken, System.currentTimeMillis() + expiresIn * 1000, null, type, tokenType)
    }
}
