/*
 * Tests UserManagerRepository over a real shared-preferences file and a session store backed by a
 * MutableStateFlow, so a test can change the session directly and see the repository read it. The
 * tests cover the logged-in state derived from the authentication type, the user fields read from
 * the stored session, the logged-in flow's emissions, and what sign-out clears and what it keeps.
 */
package user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.Credentials
import app.repository.SessionStore
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Looper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserManagerRepositoryTest {

    /**
     * The store and the tests both write this flow, and getSession returns its current value, so
     * setting session.value is visible to the repository at once.
     */
    private val session = MutableStateFlow<Credentials?>(null)
    private val store = object : SessionStore {
        override fun observeSession() = session
        override fun getSession() = session.value
        override suspend fun saveSession(credentials: Credentials) { session.value = credentials }
        override suspend fun clearSession() { session.value = null }
    }
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("user_test", Context.MODE_PRIVATE)
    private val userManager = UserManagerRepository(preferences, store)

    @Test
    fun `only an account sign-in counts as logged in`() {
        assertFalse(userManager.isUserLogged())
        userManager.setUserAuthentication(UserAuthentication.GUEST)
        assertFalse(userManager.isUserLogged())
        userManager.setUserAuthentication(UserAuthentication.USER)
        assertTrue(userManager.isUserLogged())
        userManager.setLoggedIn(false)
        assertFalse(userManager.isUserLogged())
    }

    @Test
    fun `the user's id and email come from the stored session`() {
        // The session flow is still null here, so the expected id is 0.
        assertEquals(0L, userManager.getUserId())
        session.value = Credentials(42, "uuid-42", "reader@calnovo.example")
        assertEquals(42L, userManager.getUserId())
        assertEquals("reader@calnovo.example", userManager.getEmail())
        assertEquals("uuid-42", userManager.getUserUuid())
    }

    @Test
    fun `the logged-in flow reports the current state and each change once`() = runTest(UnconfinedTestDispatcher()) {
        val seen = mutableListOf<Boolean>()
        // The collector runs in backgroundScope so that the never-ending flow is cancelled when
        // the test ends. The unconfined dispatcher starts it at once, so it records the starting
        // false before the first change.
        backgroundScope.launch { userManager.observeUserLogged().toList(seen) }
        userManager.setUserAuthentication(UserAuthentication.USER)
        // Drains the paused main looper so that anything posted there runs before the next step.
        shadowOf(Looper.getMainLooper()).idle()
        userManager.setUserAuthentication(UserAuthentication.USER)
        userManager.setLoggedIn(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The expected list is the starting false, then true after USER, then false after
        // setLoggedIn(false); the second USER must add nothing.
        assertEquals(listOf(false, true, false), seen)
    }

    @Test
    fun `sign-out clears the session and the user but keeps the device settings`() {
        userManager.setLoginType("facebook")
        userManager.markRemoteIdUpdated()
        userManager.setOnboardingSeen(seen = true)
        userManager.setAutomaticallyDownloadIssues(true)
        assertTrue(userManager.isSocialAccount())
        assertTrue(userManager.hasRemoteId())

        // Both clears run before the asserts. Together they must drop the remote-id mark and the
        // social login type, but leave the onboarding flag and the auto-download setting.
        userManager.clearUserSession()
        userManager.clearUser()

        assertFalse(userManager.hasRemoteId())
        assertFalse(userManager.isSocialAccount())
        assertTrue(userManager.isOnboardingSeen())
        assertTrue(userManager.isAutomaticallyDownloadIssues())
    }
}
