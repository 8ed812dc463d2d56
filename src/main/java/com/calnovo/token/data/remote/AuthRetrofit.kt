package com.calnovo.token.data.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The identity service's token endpoints, called without the token interceptor (they hand the
 * tokens out).
 */
class AuthRetrofit(private val client: OkHttpClient) {

    fun tokenApi(host: String): TokenApi = Retrofit.Builder()
        .baseUrl(host)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TokenApi::class.java)

    interface TokenApi {
        @POST("identity/v3/jwt/anonymous")
        suspend fun anonymous(@Body request: TokenRequest): TokenDto

        /** Renews a user token; the old token names the user. */
        @POST("identity/v3/jwt/refresh")
        suspend fun refresh(@Body request: TokenRequest): TokenDto

        /** Exchanges an anonymous token for the token of a user signed in before V3. */
        @POST("identity/v3/jwt/track")
        suspend fun track(@Header("Authorization") authorization: String, @Body request: TokenRequest): TokenDto
    }

    class TokenRequest(
        val deviceId: String? = null,
        val token: String? = null,
        val userId: Long? = null,
        val trackingId: String? = null,
    )

    class TokenDto(
        val accessToken: String = "",
        val refreshToken: String? = null,
        val tokenType: String = "bearer",
        val expiresIn: Long = 0,
    )
}
