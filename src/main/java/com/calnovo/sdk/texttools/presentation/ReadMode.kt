package com.calnovo.sdk.texttools.presentation

/**
 * How an issue is read. [value] is what the preferences and the issues table store.
 */
enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}

fun Int.getReadMode(): ReadMode = ReadMode.values().first { it.value == this }
