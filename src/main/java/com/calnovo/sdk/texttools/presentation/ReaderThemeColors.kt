package com.calnovo.sdk.texttools.presentation

import com.calnovo.sdk.R

/** The background colour resource of the reader's dialogs in this theme. */
fun ReaderTheme.readerBackground(): Int = when (this) {
    ReaderTheme.LIGHT -> R.color.reader_light_background
    ReaderTheme.SEPIA -> R.color.reader_sepia_background
    ReaderTheme.GREY -> R.color.reader_grey_background
    ReaderTheme.DARK -> R.color.reader_dark_background
}
