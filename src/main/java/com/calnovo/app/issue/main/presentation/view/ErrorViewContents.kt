/*
 * Carries an error view's Int title, message, label and image values and its retry block.
 */
package com.calnovo.app.issue.main.presentation.view

import android.view.View

data class ErrorViewContents(
    val title: Int,
    val message: Int? = null,
    val buttonLabel: Int? = null,
    val image: Int,
    val tryAgainBlock: (View) -> Unit
)
