package com.calnovo.app.splash.presentation.presenter

import com.calnovo.core.presentation.presenter.Presenter

interface SplashPresenter : Presenter {
    /** Runs the start checks, then routes to consent, onboarding or Home. */
    fun start()
}
