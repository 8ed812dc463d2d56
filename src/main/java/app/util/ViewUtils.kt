/*
 * Sets a view's visibility or makes a text view selectable; show and hide are aliases for
 * makeVisible and makeGone.
 */
package app.util

import android.view.View
import android.widget.TextView

/**
 * Visibility helpers for the view-based screens.
 */
object ViewUtils {
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the view's space in the layout, while GONE, used by makeGone and hide,
     * removes it.
     */
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) = makeVisible(view)

    fun hide(view: View) = makeGone(view)

    fun makeSelectable(textView: TextView) {
        textView.setTextIsSelectable(true)
    }
}
