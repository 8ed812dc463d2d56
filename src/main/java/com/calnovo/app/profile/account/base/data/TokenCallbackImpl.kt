package com.calnovo.app.profile.account.base.data

import android.content.Context
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.token.data.Token
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * The app's answer to the token layer: who is signed in, and a forced sign-out when the user's
 * token can no longer be renewed (refused, or the device was removed for the device limit).
 */
class TokenCallbackImpl @Inject constructor(
    @Suppress("unused") private val context: Context,
    private val accountInteractor: AccountInteractor,
    private val authAnalytics: AuthAnalytics,
) : Token {

    override fun isUserLogged(): Boolean = accountInteractor.isUserLogged()

    override fun getUserId(): Long = accountInteractor.getUserId()

    override suspend fun onDeviceLimitForcedLogOut() = forceLogOut()

    override suspend fun onUserTokenPermanentlyExpired() = forceLogOut()

    private suspend fun forceLogOut() {
        authAnalytics.trackActionUserSignOutForced()
        accountInteractor.logoutUser()
    }

    /** -1 is a tracking call that failed without an HTTP answer. */
    override suspend fun onTrackingResult(responseCode: Int) = when (responseCode) {
        HttpURLConnection.HTTP_OK -> authAnalytics.trackActionTrackingSuccess()
        HttpURLConnection.HTTP_NOT_FOUND -> authAnalytics.trackActionTrackingNotFound()
        HttpURLConnection.HTTP_FORBIDDEN -> authAnalytics.trackActionTrackingDisabled()
        else -> authAnalytics.trackActionTrackingFailed()
    }
}
