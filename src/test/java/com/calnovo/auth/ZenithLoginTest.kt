/*
 * Checks sign-in through the login and partial-login forms of ZenithAuthActivity against the stub
 * backend: a successful sign-in, each failure message, and the partial lookup by account number or
 * e-mail. signIn builds the login form for the demo e-mail, types the password, taps sign in, and
 * settles until a condition holds. shows turns a string resource into such a condition. States
 * such as devices already signed in, or failed attempts, are set up by calling the backend's auth
 * service directly before the form is used.
 */
package com.calnovo.auth

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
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

@RunWith(RobolectricTestRunner::class)
class ZenithLoginTest {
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

    /** The login form for the demo account, after the user typed [password] and tapped "sign in". */
    private fun signIn(password: String, done: (AuthScreen<ZenithAuthActivity>) -> Boolean) =
        AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newLoginIntent(app, "test", StubBackend.DEMO_EMAIL)).apply {
            // An empty password is not typed, leaving the field blank. The password field is the
            // second one on the form.
            if (password.isNotEmpty()) type(1, password)
            tap(app.getString(R.string.sign_in_button))
            settle { done(this) }
        }

    /**
     * Returns a predicate usable both as signIn's stop condition and as the final check on the
     * screen signIn returns.
     */
    private fun shows(resId: Int, vararg args: Any): (AuthScreen<*>) -> Boolean = { app.getString(resId, *args) in it.texts() }

    @Test
    fun `signing in with e-mail and password returns to the caller signed in`() {
        val screen = signIn(StubBackend.DEMO_PASSWORD) { it.activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen.activity).resultCode)
        // The welcome screen closes at once for a signed-in user.
        val welcome = AuthScreen(AuthenticationActivity::class.java, AuthenticationActivity.getCallingIntentWelcome(app, "test"))
        // Checked right after construction has settled, with no further action.
        assertTrue(welcome.activity.isFinishing)
    }

    @Test
    fun `an empty password, a wrong one, a locked account and the device limit each show their message`() {
        // The condition { false } never stops the wait, so settle runs all its rounds before the
        // empty-field message is checked.
        assertTrue(shows(R.string.authentication_empty_field)(signIn("") { false }))
        // The same predicate ends the wait and then asserts the message.
        assertTrue(shows(R.string.signin_error_invalidcredentials).let { it(signIn("wrong-password", it)) })

        runBlocking {
            // Two sign-ins with different device names fill the account's devices, so the form's
            // sign-in meets the limit formatted as 2 in the message.
            listOf("phone", "tablet").forEach {
                backend.zenithAuthService.login(LoginRequest(StubBackend.DEMO_EMAIL, StubBackend.DEMO_PASSWORD, 1, it, it))
            }
        }
        assertTrue(shows(R.string.device_limit_max_devices, 2).let { it(signIn(StubBackend.DEMO_PASSWORD, it)) })

        // The sign-in that met the device limit had cleared the failure count.
        runBlocking {
            // Five wrong passwords in a row, counted from zero after the sign-in that met the
            // device limit, lead to the blocked message below.
            repeat(5) { backend.zenithAuthService.login(LoginRequest(StubBackend.DEMO_EMAIL, "wrong", 1, "phone", "phone")) }
        }
        assertTrue(shows(R.string.signin_error_userblocked).let { it(signIn(StubBackend.DEMO_PASSWORD, it)) })
    }

    @Test
    fun `partial sign-in finds the account by number for the login form, a print subscriber by e-mail registers, an unknown one is refused`() {
        val refused = app.getString(R.string.partial_auth_data_not_registered)
        // Tapping the account title switches the lookup to the number; without it, the value is
        // searched as an e-mail. The wait ends when the form starts a screen or shows the refusal.
        fun find(byNumber: Boolean, value: String) =
            AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newPartialLoginIntent(app, "test")).apply {
                if (byNumber) tap(app.getString(R.string.partial_sign_up_account_title))
                type(0, value)
                tap(app.getString(R.string.sign_in_button))
                settle { shadowOf(activity).peekNextStartedActivity() != null || refused in texts() }
            }

        // A known account number leads, through a single-top start, to the login form for that
        // account, showing its e-mail.
        val login = find(true, "GL-1001").apply { followSingleTop() }
        assertTrue(app.getString(R.string.sign_in_forgot_password_label) in login.texts())
        assertTrue(StubBackend.DEMO_EMAIL in login.texts())

        // A print subscriber's e-mail leads to the registration form with that e-mail filled in.
        val register = find(false, "print.subscriber@calnovo.test").apply { followSingleTop() }
        assertTrue(app.getString(R.string.sign_up_button) in register.texts())
        assertTrue("print.subscriber@calnovo.test" in register.texts())

        // An unknown number starts nothing; the refusal shows on the same form.
        assertTrue(refused in find(true, "GL-9999").texts())
    }
}
