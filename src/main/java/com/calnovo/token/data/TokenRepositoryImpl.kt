/*
 * Issues and stores API tokens: anonymous ones tied to the device id, user ones renewed from the
 * stored token, and ones traded for a tracking id. Each answer becomes an ApiToken with an
 * absolute expiry, kept as one Gson JSON entry in private preferences.
 */
package com.calnovo.token.data

import android.content.Context
import com.calnovo.sdk.base.data.api.zenithHost
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import com.google.gson.Gson
import device.DeviceRepository
import javax.inject.Inject

/**
 * Gets tokens from the identity service at the zenith_host setting, for this device, and keeps
 * the current one in the app's preferences.
 */
class TokenRepositoryImpl @Inject constructor(
    private val context: Context,
    private val authRetrofit: AuthRetrofit,
    private val deviceRepository: DeviceRepository,
) : TokenRepository {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Lazy, so the host is read from the context at the first token call, not at injection.
     */
    private val api by lazy { authRetrofit.tokenApi(context.zenithHost()) }
    private val gson = Gson()

    override suspend fun requestAnonymousToken() =
        api.anonymous(AuthRetrofit.TokenRequest(deviceId = deviceRepository.deviceId)).toApiToken(ApiToken.Type.V3Anonymous)

    /** The sign-in keeps no refresh token, so the last access token names the user then. */
    override suspend fun requestUserToken(): ApiToken {
        val current = getToken()
        // Uses the access token when no refresh token is stored; with nothing stored the request
        // sends a null token.
        val request = AuthRetrofit.TokenRequest(deviceRepository.deviceId, current?.refreshToken ?: current?.accessToken)
        return api.refresh(request).toApiToken(ApiToken.Type.V3User)
    }

    override suspend fun track(userId: Long, accessToken: String): ApiToken {
        // The tracking id comes from TokenDataLocator, so it must be set before this call.
        val request = AuthRetrofit.TokenRequest(deviceRepository.deviceId, userId = userId, trackingId = TokenDataLocator.trackingId)
        return api.track("Bearer $accessToken", request).toApiToken(ApiToken.Type.V3User)
    }

    override fun getToken(): ApiToken? =
        preferences.getString(KEY_TOKEN, null)?.let { gson.fromJson(it, ApiToken::class.java) }

    /**
     * apply() writes to disk asynchronously, but later getToken calls see the new value at once.
     */
    override fun saveToken(apiToken: ApiToken) = preferences.edit().putString(KEY_TOKEN, gson.toJson(apiToken)).apply()

    override fun clearToken() = preferences.edit().remove(KEY_TOKEN).apply()

    private fun AuthRetrofit.TokenDto.toApiToken(type: ApiToken.Type) =
        ApiToken(accessToken, System.currentTimeMillis() + expiresIn * 1000, refreshToken, type, tokenType)

    private companion object {
        const val PREFERENCES = "calnovo_token"
        const val KEY_TOKEN = "api_token"
    }
}
