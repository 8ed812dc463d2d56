package com.calnovo.token.data.remote

import com.calnovo.token.domain.TokenInteractor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Signs every backend call with the current token. A 401 means the backend no longer knows that
 * token: it is dropped and the call is tried once more with a new one.
 */
class AuthInterceptors(private val tokenInteractor: TokenInteractor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(signed(chain.request()))
        if (response.code != 401) return response
        response.close()
        tokenInteractor.clearToken()
        return chain.proceed(signed(chain.request()))
    }

    private fun signed(request: Request): Request =
        tokenInteractor.getApiToken()?.let {
            request.newBuilder().header("Authorization", "Bearer ${it.accessToken}").build()
        } ?: request
}
