package com.calnovo.auth.presentation.components

import androidx.annotation.StringRes

/**
 * The text under a form field: an error when [hasError], otherwise a hint such as the password
 * format.
 */
data class ErrorState(
    val hasError: Boolean,
    @StringRes val errorMessage: Int,
)
