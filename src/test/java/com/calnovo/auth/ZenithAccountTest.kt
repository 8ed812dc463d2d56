/*
 * Drives ZenithAuthActivity through AuthScreen against the stub backend for three flows:
 * registration with e-mail verification, a forgotten password, and a password change. Each test
 * builds the activity from one of its intent factories. It types into fields by their order on
 * screen and taps controls by their label, and settle polls until a condition holds. Results are
 * checked on screen texts, on the activity's result code, or by signing in again through the
 * backend's auth service.
 */
package com.calnovo.auth

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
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

/** Registration with e-mail verification, and the account's password: forgotten or changed. */
@RunWith(RobolectricTestRunner::class)
class ZenithAccountTest {
    /**
     * A JUnit rule, so it is set up before each test and torn down after it.
     */
    @get:Rule
    val backend = StubBackend()
    private lateinit var app: CalnovoApplication

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
    }

    private fun screen(intent: android.content.Intent) = AuthScreen(ZenithAuthActivity::class.java, intent)

    /**
     * settle stops early once the text shows but returns nothing, so the text is looked up again
     * for the result. The result is false if it never appears within settle's rounds.
     */
    private fun AuthScreen<*>.waitFor(resId: Int) = settle { app.getString(resId) in texts() }.let { app.getString(resId) in texts() }

    /**
     * Signs in through the stub's service directly, not the screen, with a fixed device name; the
     * change-password test uses it to prove the new password works.
     */
    private fun login(password: String) = runBlocking {
        backend.zenithAuthService.login(LoginRequest(StubBackend.DEMO_EMAIL, password, 1, "phone", "phone"))
    }

    @Test
    fun `a new account is verified with the code the backend sent and signs in, after a resend asked too early`() {
        // The start has the user choose a newsstand; registration names its country.
        runBlocking {
            // Registration needs a saved newsstand account. The first account the stub lists is
            // saved to the on-disk database, which is closed before the screen opens.
            val database = Room.databaseBuilder(app, AppDatabase::class.java, "calnovo_app.db").build()
            NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
                .run { saveAccount(getAllAccounts().first()) }
            database.close()
        }
        val email = "new.reader@calnovo.test"
        val screen = screen(ZenithAuthActivity.newRegisterIntent(app, "test", null, null))
        // Field order on the form: e-mail, password, then the password again.
        screen.type(0, email)
        screen.type(1, "secret-123")
        screen.type(2, "secret-123")
        screen.tap(app.getString(R.string.sign_up_button))
        // Sign-up starts the activity again with single-top. The test waits for that start and
        // hands it back to the same activity.
        screen.settle { shadowOf(screen.activity).peekNextStartedActivity() != null }
        screen.followSingleTop()
        // The verification text is formatted with the e-mail typed above.
        assertTrue(app.getString(R.string.emailverification_text, email) in screen.texts())

        // After 30 s of looper time the screen offers the resend, yet the answer is still the
        // too-early error expected below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)) // the screen offers a resend after its wait
        screen.tap(app.getString(R.string.emailverification_resend_code_cta))
        assertTrue(screen.waitFor(R.string.emailverification_error_early_resend_code))

        // The stub server keeps the code it sent for each e-mail, so the test reads the code from
        // there.
        screen.type(0, backend.server.backend().verificationCode(email))
        screen.tap(app.getString(R.string.emailverification_submit_cta))
        // Success finishes the activity with RESULT_OK for the caller.
        screen.settle { screen.activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen.activity).resultCode)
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
        // Field order on the form: current password, new password, then the new password again.
        screen.type(0, "not-the-password")
        screen.type(1, "new-secret-1")
        screen.type(2, "new-secret-1")
        screen.tap(app.getString(common.CommonStringResources.confirm))
        // Compared as a literal text, not as a string resource.
        screen.settle { "Wrong e-mail or password" in screen.texts() }
        assertTrue("Wrong e-mail or password" in screen.texts())

        // A fresh screen for the second attempt; AuthScreen resets the dialogs left by the first.
        val changed = screen(ZenithAuthActivity.newChangePasswordIntent(app))
        changed.type(0, StubBackend.DEMO_PASSWORD)
        changed.type(1, "new-secret-1")
        changed.type(2, "new-secret-1")
        changed.tap(app.getString(common.CommonStringResources.confirm))
        assertTrue(changed.waitFor(R.string.password_changed))
        // The change is confirmed at the backend: the new password now signs in.
        assertTrue(login("new-secret-1") is LoginResult.Success)
    }
}
