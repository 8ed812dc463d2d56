package com.calnovo.sdk.base.data.api

import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.login.api.LoginApi
import com.calnovo.token.data.remote.AuthInterceptors
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's Retrofit: every call goes to [host] (the zenith_host setting) with the current
 * token, through the given client and, for the reader, its response cache.
 */
class RetrofitAdapter(
    host: String,
    client: OkHttpClient,
    authInterceptors: AuthInterceptors,
    networkCache: NetworkCache? = null,
) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(
            client.newBuilder()
                .addInterceptor(authInterceptors)
                .apply { networkCache?.let { cache(it.cache) } }
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat(DATE_FORMAT).create()))
        .build()

    fun retrofit(): Retrofit = retrofit

    fun createNewsstandsApi(): NewsstandsApi = retrofit.create(NewsstandsApi::class.java)

    fun loginApi(): LoginApi = retrofit.create(LoginApi::class.java)

    companion object {
        /** How the backend writes dates. */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
