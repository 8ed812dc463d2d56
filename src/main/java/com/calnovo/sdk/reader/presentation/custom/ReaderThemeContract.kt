package com.calnovo.sdk.reader.presentation.custom

/**
 * A reader view that follows the reader's colour theme.
 */
interface ReaderThemeContract {
    fun onLightThemeSelected()

    fun onSepiaThemeSelected()

    fun onGreyThemeSelected()

    fun onDarkThemeSelected()
}
