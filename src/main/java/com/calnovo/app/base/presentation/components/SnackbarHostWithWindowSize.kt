/*
 * Draws the snackbars queued on a SnackbarHostState at the bottom of the screen, full width on
 * Compact windows and capped at 480dp otherwise. A caller marks a success message by prefixing it
 * with the GREEN marker. The host checks for that marker to pick the background colour and removes
 * it before showing the text.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.CalnovoTheme

/**
 * Shows [snackbarHostState]'s snackbars across compact windows and as a centred 480dp bar on
 * larger ones. A message starting with "[GREEN]" is a success: shown green, without the marker.
 */
@Composable
fun SnackbarHostWithWindowSize(snackbarHostState: SnackbarHostState, windowSize: WindowSize) {
    // The outer box spans the width and pins the host to the bottom centre, so on wide windows the
    // capped bar sits centred.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = if (windowSize.isCompact) Modifier.fillMaxWidth() else Modifier.widthIn(max = 480.dp),
        ) { data ->
            val success = data.message.startsWith(GREEN)
            // A message such as "[GREEN]Saved" gets the success colour; any other message keeps
            // the standard snackbar colour.
            Snackbar(
                modifier = Modifier.padding(12.dp),
                backgroundColor = if (success) CalnovoTheme.colors.successColor else CalnovoTheme.colors.snackbarColor,
                action = data.actionLabel?.let { label ->
                    {
                        // Only a message with an action label gets this button. Tapping it reports
                        // the action to the coroutine awaiting the snackbar result.
                        TextButton(onClick = { data.performAction() }) {
                            Text(label, color = SnackbarDefaults.primaryActionColor)
                        }
                    }
                },
            ) {
                // replace strips every occurrence of the marker, not only the leading one, so
                // "[GREEN]Saved" shows as "Saved".
                Text(data.message.replace(GREEN, ""))
            }
        }
    }
}

private const val GREEN = "[GREEN]"
