package com.calnovo.sdk.texttools.presentation

/**
 * When downloaded issues are deleted; stored by name.
 */
enum class AutoDeleteMode {
    NEVER,
    WEEK,
    MONTH
}
