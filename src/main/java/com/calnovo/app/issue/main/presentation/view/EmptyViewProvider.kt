/*
 * Declares a single getter that returns ErrorViewContents.
 */
package com.calnovo.app.issue.main.presentation.view

interface EmptyViewProvider {
    fun getEmptyViewContents(): ErrorViewContents
}
