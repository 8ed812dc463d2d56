package com.calnovo.app.base.presentation.view

/** A view that shows a loading state while its presenter works. */
interface BaseView2 {
    fun showLoading(shouldShow: Boolean)
    fun hideLoading()
}
