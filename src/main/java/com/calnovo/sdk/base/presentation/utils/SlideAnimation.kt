package com.calnovo.sdk.base.presentation.utils

import android.view.View

object SlideAnimation {
    /** Shows [view] sliding up from below its place. */
    fun slideShowBottom(view: View) {
        view.visibility = View.VISIBLE
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(250L).start()
    }
}
