/*
 * Composable clause renderer fed a source-screen provider, with a composable URL callback.
 */
package com.calnovo.auth.domain

import androidx.compose.runtime.Composable

interface ClauseRenderer {
    @Composable
    fun render(
        sourceScreenProvider: SourceScreenProvider,
    )

    fun interface Listener {
        @Composable
        operator fun invoke(url: String)
    }
}
