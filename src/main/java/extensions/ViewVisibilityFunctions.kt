package extensions

import android.view.View

// The same helpers for callers that pass the view.

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun isViewVisible(view: View): Boolean = view.isVisible()

fun isViewGone(view: View): Boolean = view.isGone()
