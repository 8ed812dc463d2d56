package com.calnovo.auth

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import java.time.Duration
import com.calnovo.app.CalnovoApplication
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.services.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import requests.LoginRequest
import com.calnovo.auth.zenith.data.api.ZenithAuthService.LoginResult

/** The account's password: forgotten or changed. */
@RunWith(RobolectricTestRunner::class)
class ZenithAccountTest {
    @get:Rule
    val backend = StubBackend()
    private lateinit var app: CalnovoApplication

    @Before
    fun setUp() {
        app = AuthScreen.startReader()
    }

    private fun screen(intent: android.content.Intent) = AuthScreen(ZenithAuthActivity::class.java, intent)

    private fun AuthScreen<*>.waitFor(resId: Int) = settle { app.getString(resId) in texts() }.let { app.getString(resId) in texts() }

    private fun login(password: String) = runBlocking {
        backend.zenithAuthService.login(LoginRequest(StubBackend.DEMO_EMAIL, password, 1, "phone", "phone"))
    }

    @Test
    fun `a forgotten password is sent for the e-mail and confirmed`() {
        val screen = screen(ZenithAuthActivity.newForgotPasswordIntent(app))
        screen.type(0, StubBackend.DEMO_EMAIL)
        screen.tap(app.getString(R.string.submit_button))
        assertTrue(screen.waitFor(R.string.password_reset_message))
    }

    @Test
    fun `a signed-in user changes the password, and a wrong current password is refused`() {
        backend.signIn()
        val screen = screen(ZenithAuthActivity.newChangePasswordIntent(app))
        screen.type(0, "not-the-password")
        screen.type(1, "new-secret-1")
        screen.type(2, "new-secret-1")
        screen.tap(app.getString(common.CommonStringResources.confirm))
        screen.settle { "Wrong e-mail or password" in screen.texts() }
        assertTrue("Wrong e-mail or password" in screen.texts())

        val changed = screen(ZenithAuthActivity.newChangePasswordIntent(app))
        changed.type(0, StubBackend.DEMO_PASSWORD)
        changed.type(1, "new-secret-1")
        changed.type(2, "new-secret-1")
        changed.tap(app.getString(common.CommonStringResources.confirm))
        assertTrue(changed.waitFor(R.string.password_changed))
        assertTrue(login("new-secret-1") is LoginResult.Success)
    }
}
