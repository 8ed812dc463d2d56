package com.calnovo.token.domain

import com.calnovo.token.domain.model.ApiToken

/**
 * Gets backend tokens from the identity service and keeps the current one.
 */
interface TokenRepository {
    suspend fun requestAnonymousToken(): ApiToken

    /** Renews the stored user token. */
    suspend fun requestUserToken(): ApiToken

    /** Exchanges an anonymous token for a token of a user signed in before V3. */
    suspend fun track(userId: Long, accessToken: String): ApiToken

    fun getToken(): ApiToken?
    fun saveToken(apiToken: ApiToken)
    fun clearToken()
}
