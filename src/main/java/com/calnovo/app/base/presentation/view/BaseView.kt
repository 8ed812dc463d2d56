package com.calnovo.app.base.presentation.view

/** What every presenter-driven view shows when a request fails. */
interface BaseView {
    fun onNetworkError()
    fun onUnexpectedError()
}
