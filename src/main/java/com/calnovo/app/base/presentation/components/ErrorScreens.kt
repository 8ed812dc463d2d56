/*
 * Full-screen error states: ErrorScreenState names the kind of error and carries a retry callback,
 * and NoNetworkConnectionScreen or UnexpectedErrorScreen draws it. Both public screens hand an
 * image, a title and an optional message resource to the private ErrorScreen. ErrorScreen stacks
 * them in a centred column above a retry button wired to the given callback. The retry callback on
 * ErrorScreenState has the same type as onTryAgainClick.
 */
package com.calnovo.app.base.presentation.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnovo.app.R
import com.calnovo.styles.CalnovoTheme

/** Which full-screen error a screen shows; [retryAction] runs from its button. */
sealed class ErrorScreenState(val retryAction: () -> Unit) {
    class NoNetworkConnection(retryAction: () -> Unit) : ErrorScreenState(retryAction)
    class UnexpectedError(retryAction: () -> Unit) : ErrorScreenState(retryAction)
}

@Composable
fun NoNetworkConnectionScreen(onTryAgainClick: () -> Unit) = ErrorScreen(
    R.drawable.empty_state_no_connection,
    R.string.generic_network_error_title,
    R.string.generic_network_error_message,
    onTryAgainClick,
)

/**
 * Passes null as the message, so this screen shows only the image, the title and the retry button.
 */
@Composable
fun UnexpectedErrorScreen(onTryAgainClick: () -> Unit) = ErrorScreen(
    R.drawable.empty_state_generic_error,
    R.string.generic_error_title,
    null,
    onTryAgainClick,
)

/**
 * Lays the parts out in one centred column inside a 24dp inset. The title sits 16dp below the
 * image, the message 8dp below the title, and the button 24dp below the last text.
 */
@Composable
private fun ErrorScreen(@DrawableRes image: Int, @StringRes title: Int, @StringRes message: Int?, onTryAgainClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description, so accessibility services treat it as decorative
        // and read the texts instead.
        Image(painterResource(image), contentDescription = null)
        Text(
            stringResource(title),
            style = CalnovoTheme.typography.h4,
            color = CalnovoTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp),
        )
        // A null message resource leaves out the whole text, including its 8dp top gap.
        if (message != null) {
            Text(
                stringResource(message),
                style = CalnovoTheme.typography.body2,
                color = CalnovoTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        // The button label is the retry string whatever the error; only the click callback differs
        // between callers.
        MediumButton(stringResource(R.string.retry), onTryAgainClick, Modifier.padding(top = 24.dp))
    }
}
