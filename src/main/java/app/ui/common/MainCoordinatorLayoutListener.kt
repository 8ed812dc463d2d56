package app.ui.common

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A screen that hosts fragments in a CoordinatorLayout, where their snackbars are shown.
 */
interface MainCoordinatorLayoutListener {
    fun getCoordinatorLayout(): CoordinatorLayout
}
