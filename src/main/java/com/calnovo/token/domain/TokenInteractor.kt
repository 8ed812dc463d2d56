/*
 * Supplies an API token, reusing the stored one until it expires and otherwise fetching and saving
 * a new one. getApiToken picks the fetch path from the stored token's type. User-token refresh and
 * tracking fall back to an anonymous token on failure and report the outcome to the event listener
 * from TokenDataLocator. One mutex, shared by every instance, serialises refreshes.
 */
package com.calnovo.token.domain

import com.google.gson.Gson
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.token.data.Token
import com.calnovo.token.data.TokenDataLocator
import com.calnovo.token.domain.model.ApiToken
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import timber.log.Timber

class TokenInteractor @Inject constructor(
    private val tokenRepository: TokenRepository
) {

    private suspend fun fetchAnonymousToken(): ApiToken {
        val apiToken = tokenRepository.requestAnonymousToken()
        return ApiToken.create(
            accessToken = apiToken.accessToken,
            expiry = apiToken.expiry,
            refreshToken = apiToken.refreshToken,
            type = ApiToken.Type.V3Anonymous
        )
    }

    private suspend fun fetchUserToken(): ApiToken {
        return try {
            val result = tokenRepository.requestUserToken()
            ApiToken.create(
                accessToken = result.accessToken,
                expiry = result.expiry,
                refreshToken = result.refreshToken,
                type = ApiToken.Type.V3User
            )
        } catch (e: HttpException) {
            // Only client errors fall back to anonymous: a 401 yields an anonymous token, while a
            // 503 is rethrown and logged by getApiToken, leaving the old token in place.
            if (e.code() !in 400..499) {
                throw e
            }
            // The listener hears exactly one of device-limit logout or permanent expiry before the
            // anonymous fetch.
            if (isDeviceLimitError(e)) {
                notifyDeviceLimitForcedLogOut()
            } else {
                notifyUserTokenPermanentlyExpired()
            }
            fetchAnonymousToken()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun tracking(userId: Long): ApiToken {
        // The anonymous access token is needed by track, so it is fetched first; if this fetch
        // throws, the exception propagates.
        val anonymousToken = fetchAnonymousToken()
        return try {
            val trackResult = tokenRepository.track(userId, anonymousToken.accessToken)
            notifyTrackingResult(HttpURLConnection.HTTP_OK)
            ApiToken.create(
                accessToken = trackResult.accessToken,
                expiry = trackResult.expiry,
                refreshToken = trackResult.refreshToken,
                type = ApiToken.Type.V3User
            )
        } catch (e: HttpException) {
            // The listener gets the HTTP code, or -1 for any non-HTTP error, and the anonymous
            // token is kept.
            notifyTrackingResult(e.code())
            anonymousToken
        } catch (e: Exception) {
            notifyTrackingResult(-1)
            anonymousToken
        }
    }

    fun getApiToken(): ApiToken? {
        var apiToken = tokenRepository.getToken()
        // True when no token is stored or it has expired; this unlocked check keeps the unexpired
        // path from blocking.
        if (apiToken?.isExpired() != false) {
            runBlocking {
                getMutex().withLock {
                    // Re-read under the lock so callers that waited behind another refresh reuse
                    // its saved token instead of fetching again.
                    apiToken = tokenRepository.getToken()
                    if (apiToken?.isExpired() != false) {
                        try {
                            val previousApiTokenType = apiToken?.type
                                ?: ApiToken.Type.V2 // Defaulting to V2 in case there's no previous API token
                            val newApiToken = when (previousApiTokenType) {
                                ApiToken.Type.V2 -> {
                                    val eventListener: Token? = getEventListener()
                                    // With no token or a V2 token, a logged-in user goes through
                                    // tracking; otherwise, including when no listener exists, an
                                    // anonymous token is fetched.
                                    eventListener?.takeIf { it.isUserLogged() }?.let { listener ->
                                        tracking(listener.getUserId())
                                    } ?: fetchAnonymousToken()
                                }
                                ApiToken.Type.V3User -> fetchUserToken()
                                ApiToken.Type.V3Anonymous -> fetchAnonymousToken()
                            }
                            saveToken(newApiToken)
                            apiToken = newApiToken
                        } catch (exception: Exception) {
                            // Nothing is saved on failure, so the caller gets the re-read token,
                            // which may be null or expired.
                            Timber.w("Failed to update token: $exception")
                        }
                    }
                }
            }
        }
        return apiToken
    }

    private fun getEventListener(): Token? = TokenDataLocator.eventListener()

    fun isDeviceLimitError(error: HttpException): Boolean {
        // Returns false when there is no error body; string() consumes the body, so it cannot be
        // read again.
        val errorBody = error.response()?.errorBody() ?: return false
        val exception = Gson().fromJson(
            errorBody.string(),
            CalnovoErrorType.AuthenticationException::class.java
        )

        // Only this one code counts; a null parse result also gives false.
        return exception?.code == 1020100051
    }

    suspend fun notifyDeviceLimitForcedLogOut() {
        getEventListener()?.onDeviceLimitForcedLogOut()
    }

    suspend fun notifyUserTokenPermanentlyExpired() {
        getEventListener()?.onUserTokenPermanentlyExpired()
    }

    suspend fun notifyTrackingResult(responseCode: Int) {
        getEventListener()?.onTrackingResult(responseCode)
    }

    fun clearToken() = tokenRepository.clearToken()

    fun saveToken(apiToken: ApiToken) = tokenRepository.saveToken(apiToken)

    private companion object {
        // Kept in the companion so every TokenInteractor instance shares one lock.
        private val mutex = Mutex()
        fun getMutex(): Mutex = mutex
    }
}
