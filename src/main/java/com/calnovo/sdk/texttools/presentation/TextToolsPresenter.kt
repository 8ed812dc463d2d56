package com.calnovo.sdk.texttools.presentation

import javax.inject.Inject

/**
 * Turns the dialog's clicks into choices: font sizes step within the sizes there are, and only in
 * text mode.
 */
class TextToolsPresenter @Inject constructor(
    private val view: TextToolsContract.View
) : TextToolsContract.ViewActions {

    override fun onThemeClicked(theme: ReaderTheme) = view.notifyThemeSelected(theme)

    override fun onFontSizeClicked(current: ReaderFontSize, step: Int, readMode: ReadMode) {
        if (readMode == ReadMode.PDF) {
            view.notifyFeatureNotAvailable()
        } else {
            view.notifyFontSizeSelected(
                ReaderFontSize.entries[(current.ordinal + step).coerceIn(0, ReaderFontSize.entries.lastIndex)]
            )
        }
    }

    override fun onBrightnessChanged(brightness: Int) = view.notifyBrightnessChanged(brightness)
}
