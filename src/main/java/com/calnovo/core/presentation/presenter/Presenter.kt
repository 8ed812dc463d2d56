package com.calnovo.core.presentation.presenter

/** A screen's presenter; the screen calls [onDestroy] when it goes away. */
interface Presenter {
    fun onDestroy()
}
