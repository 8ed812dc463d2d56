package com.calnovo.app.profile.account.base.presentation.activity

import com.calnovo.auth.domain.ClauseRenderer

/** What the welcome screen asks of its presenter. */
interface AuthenticationPresenterContract {
    /** Draws the sign-in choices of the app's primary auth repository. */
    val welcomeRenderer: ClauseRenderer

    /** True once a sign-in or registration started from the welcome has completed. */
    fun isUserLogged(): Boolean
}
