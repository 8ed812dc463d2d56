/*
 * The actions the Home presenter asks of its activity.
 */
package com.calnovo.app.home.presentation.view.activity

interface HomeView {
    fun requestNotificationPermission()
    fun openSignIn()
    fun reloadTab()
}
