package com.calnovo.app.base.presentation.extension

/**
 * Returns 1 when the boolean is true, or 0 when the boolean is false
 */
fun Boolean.toInt() = if (this) 1 else 0
