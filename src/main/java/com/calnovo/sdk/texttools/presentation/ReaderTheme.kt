package com.calnovo.sdk.texttools.presentation

import androidx.compose.runtime.Composable
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.contrast
import com.calnovo.styles.dark
import com.calnovo.styles.light
import com.calnovo.styles.sepia
import com.calnovo.styles.ReaderTheme as PaletteTheme

/** The reader's colour themes; [value] is how the preferences store each. */
enum class ReaderTheme(val value: Int) { LIGHT(0), SEPIA(1), GREY(2), DARK(3) }

/** The theme stored as this value; unknown values read as LIGHT. */
fun Int.getReaderTheme(): ReaderTheme = ReaderTheme.entries.firstOrNull { it.value == this } ?: ReaderTheme.LIGHT

/** Themes reader [content] with the palette of [theme]. */
@Composable
fun ReaderTheme(theme: ReaderTheme, content: @Composable () -> Unit) = PaletteTheme(
    colors = when (theme) {
        ReaderTheme.LIGHT -> ReaderColors.light()
        ReaderTheme.SEPIA -> ReaderColors.sepia()
        ReaderTheme.GREY -> ReaderColors.contrast()
        ReaderTheme.DARK -> ReaderColors.dark()
    },
    content = content,
)
