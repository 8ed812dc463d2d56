package user

import android.content.SharedPreferences
import app.repository.SessionStore
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The signed-in state and the user's settings, kept in SharedPreferences; who the user is comes
 * from the stored session.
 */
class UserManagerRepository(
    private val preferences: SharedPreferences,
    private val userStore: SessionStore
) {

    private fun getUserAuthentication(): UserAuthentication =
        preferences.getString(KEY_USER_AUTHENTICATION, null)
            ?.let { runCatching { UserAuthentication.valueOf(it) }.getOrNull() }
            ?: UserAuthentication.NONE

    fun setUserAuthentication(authentication: UserAuthentication) =
        preferences.edit().putString(KEY_USER_AUTHENTICATION, authentication.name).apply()

    /** Signed in with an account; a guest is not. */
    fun isUserLogged(): Boolean = getUserAuthentication() == UserAuthentication.USER

    /** The signed-in state now and on every change. */
    fun observeUserLogged(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_USER_AUTHENTICATION || key == null) trySend(isUserLogged())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(isUserLogged())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    fun setLoggedIn(loggedIn: Boolean) =
        setUserAuthentication(if (loggedIn) UserAuthentication.USER else UserAuthentication.NONE)

    fun setLoginPending(pending: Boolean) = preferences.edit().putBoolean(KEY_LOGIN_PENDING, pending).apply()

    /** 0 when nobody is signed in. */
    fun getUserId(): Long = userStore.getSession()?.userId ?: 0L

    fun getEmail(): String = userStore.getSession()?.email.orEmpty()

    fun getUserEmail(): String = getEmail()

    /** The identity service's id of the signed-in user, "" when it gave none. */
    fun getUserUuid(): String = userStore.getSession()?.uuid.orEmpty()

    /** Positive only while a guest account is in use. */
    fun getGuestId(): Long = preferences.getLong(KEY_GUEST_ID, 0L)

    fun clearGuestId() = preferences.edit().remove(KEY_GUEST_ID).apply()

    fun setLoginType(loginType: String) = preferences.edit().putString(KEY_LOGIN_TYPE, loginType).apply()

    fun isSocialAccount(): Boolean = preferences.getString(KEY_LOGIN_TYPE, "") in SOCIAL_LOGIN_TYPES

    fun getAuthToken(): String = preferences.getString(KEY_AUTH_TOKEN, "").orEmpty()

    fun getSessionToken(): String = preferences.getString(KEY_SESSION_TOKEN, "").orEmpty()

    fun getCydenexId(): Int = preferences.getInt(KEY_CYDENEX_ID, 0)

    fun setCydenexId(cydenexId: Int) = preferences.edit().putInt(KEY_CYDENEX_ID, cydenexId).apply()

    fun setCydenexName(cydenexName: String) =
        preferences.edit().putString(KEY_CYDENEX_NAME, cydenexName).apply()

    /** True once the remote id was asked for, whether or not the server had one. */
    fun hasRemoteId(): Boolean = preferences.getBoolean(KEY_REMOTE_ID_UPDATED, false)

    fun setRemoteId(remoteId: String) = preferences.edit().putString(KEY_REMOTE_ID, remoteId).apply()

    fun markRemoteIdUpdated() = preferences.edit().putBoolean(KEY_REMOTE_ID_UPDATED, true).apply()

    fun isOnboardingSeen(): Boolean = preferences.getBoolean(KEY_ONBOARDING_SEEN, false)

    fun setOnboardingSeen(seen: Boolean) = preferences.edit().putBoolean(KEY_ONBOARDING_SEEN, seen).apply()

    /** Kept across sign-outs: the publication's one-time manual force sign-out has run. */
    fun isManualForceSignOutDone(): Boolean = preferences.getBoolean(KEY_MANUAL_FORCE_SIGN_OUT_DONE, false)

    fun setManualForceSignOutDone() = preferences.edit().putBoolean(KEY_MANUAL_FORCE_SIGN_OUT_DONE, true).apply()

    /** The display preference's name (system, light or dark); null until the user chooses one. */
    fun getDisplayTheme(): String? = preferences.getString(KEY_DISPLAY_THEME, null)

    fun setDisplayTheme(theme: String) = preferences.edit().putString(KEY_DISPLAY_THEME, theme).apply()

    fun isAutomaticallyDownloadIssues(): Boolean = preferences.getBoolean(KEY_AUTO_DOWNLOAD, false)

    fun setAutomaticallyDownloadIssues(value: Boolean) =
        preferences.edit().putBoolean(KEY_AUTO_DOWNLOAD, value).apply()

    /** Forgets what belongs to the signed-in session: the remote id and a pending login. */
    fun clearUserSession() = preferences.edit()
        .remove(KEY_REMOTE_ID)
        .remove(KEY_REMOTE_ID_UPDATED)
        .remove(KEY_LOGIN_PENDING)
        .apply()

    /** Forgets how the user signed in and the guest id. */
    fun clearUser() = preferences.edit()
        .remove(KEY_LOGIN_TYPE)
        .remove(KEY_GUEST_ID)
        .apply()

    fun clearCredentials() = preferences.edit()
        .remove(KEY_AUTH_TOKEN)
        .remove(KEY_SESSION_TOKEN)
        .apply()

    companion object {
        private const val KEY_USER_AUTHENTICATION = "user_authentication"
        private const val KEY_LOGIN_PENDING = "login_pending"
        private const val KEY_LOGIN_TYPE = "login_type"
        private const val KEY_GUEST_ID = "guest_id"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_SESSION_TOKEN = "session_token"
        private const val KEY_CYDENEX_ID = "cydenex_id"
        private const val KEY_CYDENEX_NAME = "cydenex_name"
        private const val KEY_REMOTE_ID = "remote_id"
        private const val KEY_REMOTE_ID_UPDATED = "remote_id_updated"
        private const val KEY_ONBOARDING_SEEN = "onboarding_seen"
        private const val KEY_MANUAL_FORCE_SIGN_OUT_DONE = "manual_force_sign_out_done"
        private const val KEY_DISPLAY_THEME = "display_theme"
        private const val KEY_AUTO_DOWNLOAD = "automatically_download_issues"

        // Of the sign-in options the app knows, these go through a social network.
        private val SOCIAL_LOGIN_TYPES = setOf("facebook")
    }
}
