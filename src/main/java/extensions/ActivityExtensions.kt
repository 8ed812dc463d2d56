package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import android.widget.TextView

private const val LOADING_TAG = "extensions.loading"

/**
 * Covers the screen with a progress indicator that blocks touches; a [cancelable] one goes away
 * when tapped. Showing it twice keeps one.
 */
fun Activity.showLoading(cancelable: Boolean = false) {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    if (content.findViewWithTag<View>(LOADING_TAG) != null) return
    val overlay = FrameLayout(this).apply {
        tag = LOADING_TAG
        isClickable = true
        setBackgroundColor(Color.argb(0x66, 0, 0, 0))
        if (cancelable) setOnClickListener { hideLoading() }
        addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    content.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun Activity.hideLoading() {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    content.findViewWithTag<View>(LOADING_TAG)?.let { content.removeView(it) }
}

/** A snackbar on this screen, not shown yet; null before the screen has content. */
fun Activity.buildSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar? =
    findViewById<View>(android.R.id.content)?.let { Snackbar.make(it, message, duration) }

/** A snackbar over this fragment's view with an optional action, not shown yet. */
fun Fragment.createSnackbar(
    message: String,
    maxTextLines: Int = 2,
    actionText: String? = null,
    clickListener: View.OnClickListener? = null,
): Snackbar? = view?.let { root ->
    Snackbar.make(root, message, Snackbar.LENGTH_LONG).apply {
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxTextLines
        if (actionText != null) setAction(actionText, clickListener)
    }
}

/** The activity this context belongs to, through any wrappers. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
