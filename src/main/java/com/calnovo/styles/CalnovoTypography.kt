/*
 * Defines the app's text styles as one value type, so screens read sizes and weights from a single
 * object. The secondary constructor builds each style by copying TextStyle.Default with a fixed
 * size, a weight and zero letter spacing. It then passes each style through applyToTextStyle, so a
 * style without a family of its own takes the shared family before the primary constructor stores
 * it. Alias getters read those stored styles, and two of them return modified copies. equals,
 * hashCode and toString cover the 17 stored styles, and DEFAULT builds one instance from four
 * weighted fonts.
 */
package com.calnovo.styles

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle

/**
 * The primary constructor stores each style exactly as given, with no family applied. Kotlin
 * prefers the overload that leaves no default unused, so a call that names all 17 styles and no
 * fontFamily reaches this constructor, not the family-applying one.
 */
class CalnovoTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val subheadline: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val button: TextStyle,
    val menu1: TextStyle,
    val menu2: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
) {
    // Applies [fontFamily] to each of the given styles.
    constructor(
        fontFamily: FontFamily = FontFamily.Default,
        h1: TextStyle = typography().copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        h2: TextStyle = typography().copy(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
        ),
        h3: TextStyle = typography().copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 19.sp,
        ),
        h4: TextStyle = typography().copy(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        h5: TextStyle = typography().copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        h6: TextStyle = typography().copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = 0.sp,
        ),
        subheadline: TextStyle = typography().copy(
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
            lineHeight = 22.sp,
        ),
        subtitle1: TextStyle = typography().copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = 0.sp,
        ),
        subtitle2: TextStyle = typography().copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        body1: TextStyle = typography().copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        body2: TextStyle = typography().copy(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        body3: TextStyle = typography().copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        button: TextStyle = typography().copy(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        menu1: TextStyle = typography().copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        menu2: TextStyle = typography().copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        caption: TextStyle = typography().copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        overline: TextStyle = typography().copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
    ) : this(
        h1 = applyToTextStyle(h1, fontFamily),
        h2 = applyToTextStyle(h2, fontFamily),
        h3 = applyToTextStyle(h3, fontFamily),
        h4 = applyToTextStyle(h4, fontFamily),
        h5 = applyToTextStyle(h5, fontFamily),
        h6 = applyToTextStyle(h6, fontFamily),
        subheadline = applyToTextStyle(subheadline, fontFamily),
        subtitle1 = applyToTextStyle(subtitle1, fontFamily),
        subtitle2 = applyToTextStyle(subtitle2, fontFamily),
        body1 = applyToTextStyle(body1, fontFamily),
        body2 = applyToTextStyle(body2, fontFamily),
        body3 = applyToTextStyle(body3, fontFamily),
        button = applyToTextStyle(button, fontFamily),
        menu1 = applyToTextStyle(menu1, fontFamily),
        menu2 = applyToTextStyle(menu2, fontFamily),
        caption = applyToTextStyle(caption, fontFamily),
        overline = applyToTextStyle(overline, fontFamily),
    )

    // Names the screens use for the styles above.
    val b1 get() = body1
    /**
     * Several aliases read the same stored style. For example, b1, body and bodyLarge all return
     * body1, so changing body1 changes every screen that uses any of the three.
     */
    val body get() = body1
    val bodyLarge get() = body1
    val bodyMedium get() = body2
    val bodyBaseBook get() = body2
    val bodySecondary get() = body3
    val pMedium get() = body3
    val value get() = body3
    val label get() = caption
    val headlineMedium get() = h1
    val titleLarge get() = h2
    /**
     * A new copy is built on each read. Because the default h3 is already Bold, this alias only
     * differs from h3 when a caller passes an h3 with another weight.
     */
    val h3Bold get() = h3.copy(fontWeight = FontWeight.Bold)
    val title get() = h4
    val titleMedium get() = h4
    val toolbarTitle get() = h4
    val title2 get() = h5
    val titleSmall get() = h5
    val tabTitle get() = menu1
    /**
     * Keeps button's weight and family and overrides only the size. With the defaults this gives a
     * 14sp SemiBold style, built fresh on each read.
     */
    val buttonSmall get() = button.copy(fontSize = 14.sp)

    /**
     * Compares only the stored styles, because every alias is derived from them. Two instances
     * built with different fontFamily values still compare equal when each of their styles already
     * named a family of its own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalnovoTypography) return false

        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subheadline != other.subheadline) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (body3 != other.body3) return false
        if (button != other.button) return false
        if (menu1 != other.menu1) return false
        if (menu2 != other.menu2) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false

        return true
    }

    /**
     * Folds the same 17 styles in the same order as equals, multiplying by 31 at each step, so
     * equal instances get equal hashes. Int overflow simply wraps and does no harm here.
     */
    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subheadline.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + body3.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + menu1.hashCode()
        result = 31 * result + menu2.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    override fun toString(): String {
        // Each style prints through TextStyle's own toString. The aliases are left out because
        // they only repeat stored values.
        return "CalnovoTypography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, subheadline=$subheadline, " +
            "subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2, body3=$body3, button=$button, " +
            "menu1=$menu1," +
            " menu2=$menu2, caption=$caption, overline=$overline)"
    }

    /**
     * DEFAULT is created once, when the companion object is first used.
     */
    companion object {
        /**
         * The family holds four fonts, one each for Light, Normal, SemiBold and Bold. Compose
         * picks the font that matches each style's weight, so h6 (Light) uses the light file and
         * h2 (Bold) uses the bold one.
         */
        val DEFAULT = CalnovoTypography(
            fontFamily = FontFamily(
                Font(FontResources.roboto_flex_light, weight = FontWeight.Light),
                Font(FontResources.roboto_flex_regular, weight = FontWeight.Normal),
                Font(FontResources.roboto_flex_semibold, weight = FontWeight.SemiBold),
                Font(FontResources.roboto_flex_bold, weight = FontWeight.Bold),
            ),
        )
    }
}

/**
 * TextStyle.Default leaves fontFamily null. That is why every default style in the secondary
 * constructor takes the family passed in, rather than keeping one of its own.
 */
private fun typography() = TextStyle.Default

/** [style] in [fontFamily], unless the style names a family of its own. */
private fun applyToTextStyle(style: TextStyle, fontFamily: FontFamily): TextStyle =
    if (style.fontFamily == null) style.copy(fontFamily = fontFamily) else style
