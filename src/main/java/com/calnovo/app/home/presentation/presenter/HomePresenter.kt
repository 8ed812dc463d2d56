/*
 * Home's presenter. On creation it registers the session and, if the interactor says so, asks the
 * view for notification permission. Tab selections only go to analytics.
 */
package com.calnovo.app.home.presentation.presenter

import com.calnovo.app.home.presentation.view.activity.HomePresenterContract
import com.calnovo.app.home.presentation.view.activity.HomeView
import home.HomeAnalytics
import home.HomeInteractor
import javax.inject.Inject

class HomePresenter @Inject constructor(
    private val view: HomeView,
    private val homeInteractor: HomeInteractor,
    private val homeAnalytics: HomeAnalytics
) : HomePresenterContract {

    override fun onCreate() {
        homeInteractor.registerSession()
        if (homeInteractor.shouldRequestNotificationPermission()) view.requestNotificationPermission()
    }

    /**
     * Analytics only; the activity shows the tab itself.
     */
    override fun onTabSelected(tabId: Int) = homeAnalytics.trackTabSelected(tabId)

    /** Signed out, this leads to sign-in; signed in (back from it), the tab shows the account's content. */
    override fun onLoginDone() {
        if (homeInteractor.isUserLogged()) view.reloadTab() else view.openSignIn()
    }

    /**
     * Nothing to release: the presenter holds no state of its own.
     */
    override fun onDestroy() = Unit
}
