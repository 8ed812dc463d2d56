package com.calnovo.services

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.calnovo.app.R
import com.calnovo.auth.zenith.data.api.ZenithAuthService
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.token.data.TokenRepositoryImpl
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.model.ApiToken
import device.DeviceRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import requests.LoginRequest
import stub.backend.BackendServer

/**
 * Starts the backend stand-in of stubs/backend on a free port and builds the app's network classes
 * against it: the zenith_host setting reads the stand-in's address.
 */
class StubBackend : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var app: Application
    lateinit var tokenInteractor: TokenInteractor
    lateinit var adapter: RetrofitAdapter
    lateinit var zenithAuthService: ZenithAuthService
    lateinit var device: DeviceRepository

    override fun before() {
        server = BackendServer().apply { start(0) }
        app = ApplicationProvider.getApplicationContext()
        val context = withHost(app, server.baseUrl())
        device = DeviceRepository(app, app.getSharedPreferences("device", Context.MODE_PRIVATE))
        tokenInteractor = TokenInteractor(TokenRepositoryImpl(context, AuthRetrofit(OkHttpClient()), device))
        adapter = RetrofitAdapter(context.getString(R.string.zenith_host), OkHttpClient(), AuthInterceptors(tokenInteractor))
        zenithAuthService = ZenithAuthService(adapter, PROJECT, 1, 1)
    }

    override fun after() = server.stop()

    /** Signs in as the app does after a successful login: the user's token replaces the anonymous one. */
    fun signIn(email: String = DEMO_EMAIL, password: String = DEMO_PASSWORD) = runBlocking {
        val result = zenithAuthService.login(LoginRequest(email, password, 1, device.deviceId, device.deviceName))
        val response = (result as ZenithAuthService.LoginResult.Success).loginResponse
        tokenInteractor.saveToken(
            ApiToken.create(response.accessToken, response.tokenType ?: "bearer", response.expiresIn, ApiToken.Type.V3User)
        )
        response.userId
    }

    companion object {
        const val PROJECT = 1
        const val NEWSSTAND_US = 1
        const val DEMO_EMAIL = "reader@calnovo.test"
        const val DEMO_PASSWORD = "calnovo-reader"

        /** A context whose zenith_host setting is the given address. */
        fun withHost(base: Context, host: String): Context = object : ContextWrapper(base) {
            private val resources = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
                override fun getString(id: Int): String = if (id == R.string.zenith_host) host else super.getString(id)
            }

            override fun getResources() = resources
        }
    }
}
