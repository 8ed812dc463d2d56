package com.calnovo.app.splash.presentation.activity

/** The launcher screen: it shows nothing of its own and only reports what blocks the start. */
interface SplashView {
    fun showInvalidVersionError()
}
