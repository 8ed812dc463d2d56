/*
 * Defines the app's Compose theme: a light and a dark role-based colour scheme, default shapes and
 * typography, published through static composition locals and read via the CalnovoTheme object.
 * The CalnovoTheme composable picks a scheme from the dark flag, provides it, and copies its main
 * roles into nested Material 2 and Material 3 themes so stock components match. Activities,
 * compose views and fragments enter through the helpers at the end, which wrap content in that
 * composable.
 */
package com.calnovo.styles

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.darkColors as material2Dark
import androidx.compose.material.lightColors as material2Light
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/** The app's colours by role. */
@Immutable
class CalnovoColorScheme(
    val isDark: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val surface1: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val secondaryText: Color,
    val disabled: Color,
    val divider: Color,
    val error: Color,
    val onError: Color,
    val successColor: Color,
    val snackbarColor: Color,
    val placeholder: Color,
    val readGray1: Color,
    val grayscale60: Color,
    val thumbnailBackground: Color,
    val containerBackground: Color,
    val toolbarBackground: Color,
) {
    /**
     * Aliases map semantic names onto stored roles, so changing one role, such as secondary, also
     * changes every alias built on it, such as accent.
     */
    val accent get() = secondary
    val text get() = onSurface
    val contentPrimary get() = onSurface
    val textSecondary get() = secondaryText
    val label get() = secondaryText
    val link get() = primary
    val button get() = primary
    val toolbarTitle get() = onSurface
    /**
     * Icon tint follows onSurfaceVariant, which is also handed to Material 3, so app icons and
     * Material 3 content share that colour.
     */
    val iconTint get() = onSurfaceVariant
    val iconActive get() = primary
    val iconInactive get() = grayscale60
}

/**
 * Light palette, also the fallback of CalnovoColors when no theme provides one.
 */
val LightCalnovoColors = CalnovoColorScheme(
    isDark = false,
    primary = Color(0xFF1565C0), onPrimary = Color.White, secondary = Color(0xFFFF8F00),
    background = Color.White, onBackground = Color(0xFF212121),
    surface = Color.White, surface1 = Color(0xFFF5F5F5), onSurface = Color(0xFF212121),
    onSurfaceVariant = Color(0xFF616161), secondaryText = Color(0xFF757575),
    disabled = Color(0xFFBDBDBD), divider = Color(0xFFE0E0E0),
    error = Color(0xFFC62828), onError = Color.White,
    successColor = Color(0xFF2E7D32), snackbarColor = Color(0xFF323232),
    placeholder = Color(0xFFE0E0E0), readGray1 = Color(0xFFEEEEEE), grayscale60 = Color(0xFF999999),
    thumbnailBackground = Color(0xFFEEEEEE), containerBackground = Color(0xFFF5F5F5),
    toolbarBackground = Color.White,
)

/**
 * Dark palette with isDark set, chosen by CalnovoTheme when darkTheme is true.
 */
val DarkCalnovoColors = CalnovoColorScheme(
    isDark = true,
    primary = Color(0xFF90CAF9), onPrimary = Color(0xFF0D2A4A), secondary = Color(0xFFFFB74D),
    background = Color(0xFF121212), onBackground = Color(0xFFEEEEEE),
    surface = Color(0xFF1E1E1E), surface1 = Color(0xFF2A2A2A), onSurface = Color(0xFFEEEEEE),
    onSurfaceVariant = Color(0xFFBDBDBD), secondaryText = Color(0xFFB0B0B0),
    disabled = Color(0xFF616161), divider = Color(0xFF3A3A3A),
    error = Color(0xFFEF9A9A), onError = Color(0xFF3B0000),
    successColor = Color(0xFF66BB6A), snackbarColor = Color(0xFF424242),
    placeholder = Color(0xFF3A3A3A), readGray1 = Color(0xFF2A2A2A), grayscale60 = Color(0xFF8A8A8A),
    thumbnailBackground = Color(0xFF2A2A2A), containerBackground = Color(0xFF1E1E1E),
    toolbarBackground = Color(0xFF1E1E1E),
)

/**
 * Corner shapes by use; by default card equals medium and image equals small.
 */
@Immutable
class CalnovoShapes(
    val small: Shape = RoundedCornerShape(4.dp),
    val medium: Shape = RoundedCornerShape(8.dp),
    val large: Shape = RoundedCornerShape(12.dp),
    val card: Shape = RoundedCornerShape(8.dp),
    val image: Shape = RoundedCornerShape(4.dp),
)

/** The colours of the current theme. */
val CalnovoColors = staticCompositionLocalOf { LightCalnovoColors }

/**
 * Private, so only this file's CalnovoTheme composable provides typography; others read it via
 * CalnovoTheme.typography.
 */
private val LocalCalnovoTypography = staticCompositionLocalOf { CalnovoTypography.DEFAULT }

/**
 * Reads the current theme values in composables; colors and colorScheme return the same local.
 */
object CalnovoTheme {
    val colors: CalnovoColorScheme
        @Composable @ReadOnlyComposable get() = CalnovoColors.current

    val colorScheme: CalnovoColorScheme
        @Composable @ReadOnlyComposable get() = CalnovoColors.current

    val typography: CalnovoTypography
        @Composable @ReadOnlyComposable get() = LocalCalnovoTypography.current

    /**
     * Shapes are not a composition local: every caller gets this one default instance, whatever
     * theme is provided.
     */
    val shapes = CalnovoShapes()

    val bottomBar = BottomBar

    object BottomBar {
        /**
         * The bottom bar background is the current scheme's surface, so it follows dark mode.
         */
        @Composable
        fun colors(): Color = CalnovoColors.current.surface
    }
}

/** Themes [content] with the app's colours (dark when the system is), type and shapes. */
@Composable
fun CalnovoTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Only the dark flag picks the palette; typography is always the default.
    val colors = if (darkTheme) DarkCalnovoColors else LightCalnovoColors
    val typography = CalnovoTypography.DEFAULT
    // Locals are provided first so the Material themes and everything inside them read the chosen
    // scheme.
    CompositionLocalProvider(CalnovoColors provides colors, LocalCalnovoTypography provides typography) {
        // Starting from Material's own light or dark colours keeps roles not overridden here, such
        // as primaryVariant, in step with the mode.
        val base = if (darkTheme) material2Dark() else material2Light()
        Material2Theme(
            colors = base.copy(
                primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
                background = colors.background, onBackground = colors.onBackground,
                surface = colors.surface, onSurface = colors.onSurface, error = colors.error, onError = colors.onError,
            ),
        ) {
            // Material 3 also starts from its stock scheme and additionally takes
            // onSurfaceVariant, which Material 2 has no role for.
            val scheme = if (darkTheme) darkColorScheme() else lightColorScheme()
            // Material 3 is nested inside Material 2, so content sees both themes.
            Material3Theme(
                colorScheme = scheme.copy(
                    primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
                    background = colors.background, onBackground = colors.onBackground,
                    surface = colors.surface, onSurface = colors.onSurface,
                    onSurfaceVariant = colors.onSurfaceVariant, error = colors.error, onError = colors.onError,
                ),
                content = content,
            )
        }
    }
}

/**
 * Sets an activity's Compose content inside CalnovoTheme, with dark mode following the system.
 */
fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) =
    setContent { CalnovoTheme(content = content) }

/**
 * Same for a ComposeView already placed in a layout.
 */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) =
    setContent { CalnovoTheme(content = content) }

/** A themed compose view for a fragment's onCreateView, disposed with the fragment's view. */
fun Fragment.themeComposeEntryPoint(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, which can
        // happen while the fragment itself lives on, for example on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setThemedContent(content)
    }
