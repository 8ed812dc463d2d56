/*
 * A horizontal clickable row with an icon and a label whose drawable and text come from the view's
 * XML attributes. The icon and title are public, so code can change them after inflation.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calnovo.app.R

/** One action row of a bottom sheet: an icon and a title, from its `action_*` attributes. */
class CalnovoBottomSheetElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val icon = ImageView(context)
    val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Makes the row take touches even before a click listener is set.
        isClickable = true
        // 16dp converted to pixels, e.g. 32px at a density of 2.0. The same value pads the row on
        // all sides and separates the title from the icon.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        title.setPadding(padding, 0, 0, 0)
        addView(icon)
        addView(title)
        // A missing attribute leaves the icon without a drawable or the title without text.
        // recycle returns the attribute array once both values are read.
        context.obtainStyledAttributes(attrs, R.styleable.CalnovoBottomSheetElement).apply {
            icon.setImageDrawable(getDrawable(R.styleable.CalnovoBottomSheetElement_action_icon_resource))
            title.text = getText(R.styleable.CalnovoBottomSheetElement_action_title)
            recycle()
        }
    }
}
