/*
 * Presenter of the launcher screen. start runs the interactor's initial-data check through
 * BasePresenter's runTask with the injected dispatchers, then either goes on to navigation or,
 * when the version is refused, asks the view for its blocking error. The choice among consent,
 * onboarding and Home is left to the interactor, which receives the three navigators.
 */
package com.calnovo.app.splash.presentation.presenter

import app.navigation.consent.ConsentNavigator
import app.navigation.onboarding.OnboardingNavigator
import com.calnovo.app.splash.domain.SplashInteractor
import com.calnovo.app.splash.presentation.activity.SplashView
import com.calnovo.core.domain.exception.CalnovoErrorType.AndroidVersionException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import navigation.HomeNavigator
import javax.inject.Inject

class SplashPresenterImpl @Inject constructor(
    private val view: SplashView,
    private val splashInteractor: SplashInteractor,
    private val consentNavigator: ConsentNavigator,
    private val onboardingNavigator: OnboardingNavigator,
    private val homeNavigator: HomeNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), SplashPresenter {

    override fun start() {
        runTask(
            block = { splashInteractor.checkInitialData() },
            onSuccess = { continueWithNavigation() },
            onError = { error ->
                // A refused minimum version stops the app here; any other failure (no network,
                // no region) lets it start with what it has.
                if (error is AndroidVersionException) view.showInvalidVersionError() else continueWithNavigation()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Shared by the success path and by every error except AndroidVersionException, so the app
     * still starts when the check fails.
     */
    private fun continueWithNavigation() {
        splashInteractor.continueWithNavigation(consentNavigator, onboardingNavigator, homeNavigator)
    }
}
