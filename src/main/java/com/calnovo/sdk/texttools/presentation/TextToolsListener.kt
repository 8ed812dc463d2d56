package com.calnovo.sdk.texttools.presentation

import com.calnovo.sdk.reader.presentation.ReaderTimerManager

/**
 * A reader screen as the text tools see it.
 */
interface TextToolsListener {

    /** The user picked a colour theme. */
    fun onReaderThemeSelected(theme: ReaderTheme)

    fun onFontSizeSelected(fontSize: ReaderFontSize)

    /** 0 to 100. */
    fun onScreenBrightnessChanged(brightness: Int)

    /**
     * The PDF reader: it tells the text tools where they were opened from, counts reading time,
     * and says so when a text-only tool is asked for.
     */
    interface PdfModeActions {
        val source: String

        val readerTimerManager: ReaderTimerManager

        fun onTextToolFeatureNotAvailable()
    }

    /** The text reader: it offers to read the current article aloud. */
    interface TextModeActions {
        fun onTextToSpeechClicked()
    }
}
