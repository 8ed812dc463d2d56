package com.calnovo.services

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calnovo.auth.zenith.data.api.ZenithAuthService
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.sdk.base.data.api.zenithHost
import com.calnovo.token.data.Token
import com.calnovo.token.data.TokenDataLocator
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
import java.net.URI
import stub.backend.BackendServer

/**
 * Starts the backend stand-in of stubs/backend at the zenith_host setting (see StubBackendPort)
 * and builds the app's network classes as the app does.
 */
class StubBackend : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var app: Application
    lateinit var tokenInteractor: TokenInteractor
    lateinit var adapter: RetrofitAdapter
    lateinit var zenithAuthService: ZenithAuthService
    lateinit var device: DeviceRepository

    override fun before() {
        server = start()
        app = ApplicationProvider.getApplicationContext()
        TokenDataLocator.setToken(signedOut)
        device = DeviceRepository(app, app.getSharedPreferences("device", Context.MODE_PRIVATE))
        tokenInteractor = TokenInteractor(TokenRepositoryImpl(app, AuthRetrofit(OkHttpClient()), device))
        adapter = RetrofitAdapter(app.zenithHost(), OkHttpClient(), AuthInterceptors(tokenInteractor))
        zenithAuthService = ZenithAuthService(adapter, PROJECT, 1, 1)
    }

    override fun after() = stop(server)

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

        /** The app's token listener while nobody is signed in. */
        val signedOut = object : Token {
            override fun isUserLogged() = false
            override fun getUserId() = 0L
            override suspend fun onDeviceLimitForcedLogOut() = Unit
            override suspend fun onUserTokenPermanentlyExpired() = Unit
            override suspend fun onTrackingResult(responseCode: Int) = Unit
        }

        /**
         * Starts the stand-in at the zenith_host the app read when it started (StubBackendPort set it for
         * this JVM), fresh for each test.
         */
        fun start(): BackendServer = BackendServer().apply {
            start(URI(System.getProperty("zenith_host")).port)
        }

        fun stop(server: BackendServer) = server.stop()
    }
}
