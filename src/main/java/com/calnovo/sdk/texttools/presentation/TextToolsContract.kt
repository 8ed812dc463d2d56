package com.calnovo.sdk.texttools.presentation

/**
 * The text tools dialog and what it is asked to do.
 */
interface TextToolsContract {

    interface View {
        fun notifyThemeSelected(theme: ReaderTheme)

        fun notifyFontSizeSelected(fontSize: ReaderFontSize)

        fun notifyBrightnessChanged(brightness: Int)

        /** A text-mode tool was asked for in PDF mode. */
        fun notifyFeatureNotAvailable()
    }

    interface ViewActions {
        fun onThemeClicked(theme: ReaderTheme)

        /** [step] is -1 for smaller, 1 for larger. */
        fun onFontSizeClicked(current: ReaderFontSize, step: Int, readMode: ReadMode)

        fun onBrightnessChanged(brightness: Int)
    }
}
