/*
 * The events HomeActivity forwards to its presenter: creation, tab selection and the return from
 * sign-in.
 */
package com.calnovo.app.home.presentation.view.activity

import com.calnovo.core.presentation.presenter.Presenter

interface HomePresenterContract : Presenter {
    fun onCreate()
    fun onTabSelected(tabId: Int)
    fun onLoginDone()
}
