/*
 * Handles the welcome screen's three choices: each one logs the click to analytics, then opens the
 * matching screen with the source screen passed along.
 */
package com.calnovo.auth.zenith.presentation.welcome

import androidx.lifecycle.ViewModel
import com.calnovo.auth.zenith.data.ZenithNavigator
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import javax.inject.Inject

/** The welcome's choices: sign in, create an account, or find a subscriber's account. */
class ZenithWelcomeViewModel @Inject constructor(
    private val analytics: ZenithAnalytics,
    private val navigator: ZenithNavigator,
) : ViewModel() {

    fun onSignInClick(sourceScreen: String) {
        analytics.trackClickSignIn(sourceScreen)
        navigator.openLogin(sourceScreen)
    }

    fun onSignUpClick(sourceScreen: String) {
        analytics.trackClickSignUp(sourceScreen)
        // email = null opens registration with no address filled in.
        navigator.openRegistration(sourceScreen, email = null)
    }

    fun onFindAccountClick(sourceScreen: String) {
        // Analytics records this choice as a sign-in click, the same event that onSignInClick
        // sends.
        analytics.trackClickSignIn(sourceScreen)
        navigator.openPartialLogin(sourceScreen)
    }
}
