/*
 * Provides reader screen styling: four fixed palettes built as companion extensions, a default
 * typography, and two static locals read through ReaderStyles. ReaderTheme wraps content with one
 * palette and type tinted with its text colour; elsewhere readers get the light palette and
 * untinted type.
 */
package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The colours of one reader palette. */
@Immutable
class ReaderColors(val background: Color, val text: Color, val iconTint: Color) {
    /**
     * Empty companion exists so the palette builders can be declared as extensions on it.
     */
    companion object
}

/**
 * ReaderColors is not a data class, so two light() results are separate objects and do not compare
 * equal.
 */
fun ReaderColors.Companion.light() = ReaderColors(Color.White, Color(0xFF212121), Color(0xFF616161))
fun ReaderColors.Companion.dark() = ReaderColors(Color(0xFF121212), Color(0xFFE0E0E0), Color(0xFFBDBDBD))
fun ReaderColors.Companion.sepia() = ReaderColors(Color(0xFFF4ECD8), Color(0xFF5B4636), Color(0xFF7A6552))
fun ReaderColors.Companion.contrast() = ReaderColors(Color(0xFF4A4A4A), Color.White, Color(0xFFE0E0E0))

@Immutable
class ReaderTypography(
    val titleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val subtitleStyle: TextStyle = TextStyle(fontSize = 14.sp),
)

private val LocalReaderColors = staticCompositionLocalOf { ReaderColors.light() }
private val LocalReaderTypography = staticCompositionLocalOf { ReaderTypography() }

object ReaderStyles {
    val colors: ReaderColors
        @Composable @ReadOnlyComposable get() = LocalReaderColors.current

    val typography: ReaderTypography
        @Composable @ReadOnlyComposable get() = LocalReaderTypography.current
}

/** Themes reader [content] with one palette; text takes the palette's colour. */
@Composable
fun ReaderTheme(colors: ReaderColors, content: @Composable () -> Unit) {
    // Starts from the default styles and overrides only colour, so with the sepia palette the
    // title stays 16 sp SemiBold but takes sepia's text colour.
    val typography = ReaderTypography().let {
        ReaderTypography(it.titleStyle.copy(color = colors.text), it.subtitleStyle.copy(color = colors.text))
    }
    CompositionLocalProvider(LocalReaderColors provides colors, LocalReaderTypography provides typography, content = content)
}
