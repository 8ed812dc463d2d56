/*
 * A bottom-sheet header row holding an optional image, a title and subtitle stacked in the middle,
 * and a reset text and a close icon at the end. Each optional part hides while it has nothing to
 * show. The image and subtitle hide through their setters, while reset and close hide through
 * bind, which ties visibility to whether a listener is set. The constructor hides all four, so
 * callers show them by calling the setters.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.calnovo.app.R

/**
 * The head of a bottom sheet: an optional image, a title with an optional subtitle, and optional
 * reset and close actions (each shown only while it has a listener).
 */
class CalnovoBottomSheetHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val title = TextView(context)
    private val subTitle = TextView(context)
    private val reset = TextView(context).apply { setText(R.string.reset) }
    private val close = ImageView(context).apply { setImageResource(R.drawable.ic_close) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // The title takes the AppCompat title text appearance; the subtitle keeps the default.
        TextViewCompat.setTextAppearance(title, androidx.appcompat.R.style.TextAppearance_AppCompat_Title)
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(padding, 0, padding, 0)
            addView(title)
            addView(subTitle)
        }
        addView(image)
        // Zero width with weight 1 makes the text column take the remaining space, pushing reset
        // and close to the end.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(reset)
        addView(close)
        // Starts with the image, subtitle, reset and close all gone until a setter gives them
        // content or a listener.
        setImage(null)
        setSubTitle(null)
        setResetListener(null)
        setCloseListener(null)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    /**
     * Takes a string resource id, unlike setTitle.
     */
    fun setTitleRes(text: Int) = title.setText(text)

    fun setSubTitle(text: String?) {
        subTitle.text = text
        // Both null and "" hide the subtitle line.
        subTitle.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Any non-null value is a drawable resource id. null hides the image but leaves its last
     * drawable in place.
     */
    fun setImage(drawable: Int?) {
        if (drawable != null) image.setImageResource(drawable)
        image.visibility = if (drawable == null) GONE else VISIBLE
    }

    fun setResetListener(listener: (() -> Unit)?) = reset.bind(listener)

    fun setCloseListener(listener: (() -> Unit)?) = close.bind(listener)

    private fun android.view.View.bind(listener: (() -> Unit)?) {
        // A null listener clears the click handler and hides the view. A non-null listener is
        // wrapped as a click listener that ignores the clicked view.
        setOnClickListener(listener?.let { { _: android.view.View -> it() } })
        visibility = if (listener == null) GONE else VISIBLE
    }
}
