package com.calnovo.app.base.presentation.util

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

/** Width classes of the window, split at 600dp and 840dp. */
enum class WindowSize {
    Compact, Medium, Expanded;

    val isCompact: Boolean get() = this == Compact

    companion object {
        fun fromWidth(widthDp: Int): WindowSize = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }

        /** The class of a window [width] wide. */
        operator fun invoke(width: Dp): WindowSize = fromWidth(width.value.toInt())
    }
}

object WindowSizeUtils {
    /** The size class of [activity]'s window, recomputed when the configuration changes. */
    @Composable
    fun rememberWindowSizeClass(activity: Activity): WindowSize {
        LocalConfiguration.current
        return WindowSize.fromWidth(activity.resources.configuration.screenWidthDp)
    }
}

@Composable
fun rememberWindowSizeClass(activity: Activity): WindowSize = WindowSizeUtils.rememberWindowSizeClass(activity)

@Composable
@JvmName("rememberActivityWindowSizeClass")
fun Activity.rememberWindowSizeClass(): WindowSize = WindowSizeUtils.rememberWindowSizeClass(this)
