/*
 * Styles a MaterialButton as a filled or outlined purchase button from its isPrimary XML
 * attribute. That attribute defaults to true, so a button declared without it comes out filled.
 */
package com.calnovo.app.purchases.main.presentation.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.calnovo.app.R
import com.google.android.material.button.MaterialButton

/** A purchase button: filled in the brand colour when `isPrimary`, outlined otherwise. */
class ConversionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.CalnovoConversionButton)
        val primary = styled.getBoolean(R.styleable.CalnovoConversionButton_isPrimary, true)
        // The typed array must not be read after recycle, so the one attribute is taken first.
        styled.recycle()
        val brand = ContextCompat.getColor(context, R.color.primaryColor)
        backgroundTintList = ColorStateList.valueOf(if (primary) brand else Color.TRANSPARENT)
        setTextColor(if (primary) Color.WHITE else brand)
        // Both variants get the brand stroke; on the filled button it matches the background.
        strokeColor = ColorStateList.valueOf(brand)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.button_stroke_width)
    }
}
