/*
 * Tests the identity flows of the stub backend: password sign-in with a per-account device limit,
 * registration that needs e-mail verification, and renewal of a user token for a device removed
 * from the account. Sign-in results are sealed results compared by value, not exceptions. The last
 * test installs a Token through TokenDataLocator so it can observe the forced logout that renewal
 * triggers.
 */
package com.calnovo.services

import com.calnovo.auth.zenith.data.api.ZenithAuthService.LoginResult
import com.calnovo.auth.zenith.data.api.ZenithAuthService.RegisterResult
import com.calnovo.auth.zenith.data.api.ZenithAuthService.VerifyResult
import com.calnovo.services.devicelimit.service.DeviceLimitService
import com.calnovo.token.data.Token
import com.calnovo.token.data.TokenDataLocator
import com.calnovo.token.domain.model.ApiToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.LoginRequest
import requests.VerifyEmailRequest

@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    @get:Rule
    val backend = StubBackend()

    /**
     * Signs in as the demo account; only the password and the device id vary between calls.
     */
    private fun login(password: String, deviceId: String) = runBlocking {
        backend.zenithAuthService.login(LoginRequest(StubBackend.DEMO_EMAIL, password, 1, deviceId, "test"))
    }

    @Test
    fun `sign-in refuses a wrong password and a device over the account's limit`() {
        // A wrong password is refused, two devices are accepted, and a third is refused with the
        // limit, 2, in the result.
        assertEquals(LoginResult.InvalidCredentials, login("wrong", "phone"))
        assertTrue(login(StubBackend.DEMO_PASSWORD, "phone") is LoginResult.Success)
        assertTrue(login(StubBackend.DEMO_PASSWORD, "tablet") is LoginResult.Success)
        assertEquals(LoginResult.DeviceLimitExceeded(2), login(StubBackend.DEMO_PASSWORD, "laptop"))
    }

    @Test
    fun `a new account signs in once its e-mail is verified with the code sent to it`() = runBlocking {
        val auth = backend.zenithAuthService
        val email = "new.reader@calnovo.test"
        // A second registration of the same e-mail is refused even with a new id.
        assertEquals(RegisterResult.Accepted, auth.register(1, "New", "Reader", email, "secret-1", false, "uuid-1"))
        assertEquals(RegisterResult.AlreadyRegistered, auth.register(1, "New", "Reader", email, "secret-1", false, "uuid-2"))
        // Until verification, login reports the pending state with the first registration's id.
        assertEquals(LoginResult.UserPendingVerification("uuid-1"), auth.login(LoginRequest(email, "secret-1", 1, "d", "d")))
        assertEquals(VerifyResult.InvalidCode, auth.verifyEmail("uuid-1", VerifyEmailRequest(email, "nope", "d", "d")))
        // Takes the code the stub backend recorded for this e-mail, standing in for reading the
        // sent message.
        val code = backend.server.backend().verificationCode(email)
        // The cast fails the test if verification did not succeed.
        val verified = auth.verifyEmail("uuid-1", VerifyEmailRequest(email, code, "d", "d")) as VerifyResult.Success
        assertEquals(email, verified.loginResponse.email)
    }

    @Test
    fun `a signed-out device cannot renew its user token and falls back to an anonymous one`() = runBlocking {
        val userId = backend.signIn()
        var forcedLogOut = false
        // Reports a logged-in user with this id and records whether the forced device-limit logout
        // is called.
        TokenDataLocator.setToken(object : Token {
            override fun isUserLogged() = true
            override fun getUserId() = userId
            override suspend fun onDeviceLimitForcedLogOut() { forcedLogOut = true }
            override suspend fun onUserTokenPermanentlyExpired() = Unit
            override suspend fun onTrackingResult(responseCode: Int) = Unit
        })
        // Removes this test's device from the account, so renewing its user token must fail.
        DeviceLimitService(backend.adapter, StubBackend.PROJECT).removeDevice(userId, backend.device.deviceId)
        val interactor = backend.tokenInteractor
        // An expiry of 0 makes the saved token expired, so the next getApiToken has to renew it.
        interactor.saveToken(interactor.getApiToken()!!.copy(expiry = 0))

        // Renewal falls back to an anonymous token and calls the forced logout.
        assertEquals(ApiToken.Type.V3Anonymous, interactor.getApiToken()!!.type)
        assertTrue(forcedLogOut)
    }
}
