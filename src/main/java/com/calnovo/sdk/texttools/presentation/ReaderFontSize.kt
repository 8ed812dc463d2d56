package com.calnovo.sdk.texttools.presentation

/**
 * The text reader's font sizes; [value] is how the preferences store each.
 */
enum class ReaderFontSize(val value: Int) {
    SMALL(0),
    NORMAL(1),
    LARGE(2),
    EXTRA_LARGE(3)
}

/** The size stored as this value; unknown values read as NORMAL. */
fun Int.getReaderFontSize(): ReaderFontSize = ReaderFontSize.entries.firstOrNull { it.value == this } ?: ReaderFontSize.NORMAL
