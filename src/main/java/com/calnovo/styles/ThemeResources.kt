package com.calnovo.styles

/** Colour ids for views that are not composed. */
object ThemeColors {
    @JvmField val primaryTextColor = R.color.primaryTextColor
    @JvmField val buttonTextColor = R.color.buttonTextColor
}

object ThemeDimens {
    @JvmField val button_stroke_width = R.dimen.button_stroke_width
}

object ThemeStyles {
    @JvmField val TextAppearance_Calnovo_Headline3 = R.style.TextAppearance_Calnovo_Headline3
}
