/*
 * Two ways to show a spinner while work runs: LoadingScreen fills the available space and centres
 * it, and LoadingDialog floats it in a dialog above the current content.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog as ComposeDialog
import androidx.compose.ui.window.DialogProperties

/** A full-screen progress indicator. */
@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A progress indicator over the screen; back and outside taps leave it unless [cancelable]. */
@Composable
fun LoadingDialog(cancelable: Boolean = false) {
    // onDismissRequest does nothing, so the dialog goes away only when the caller stops composing
    // LoadingDialog. cancelable only decides whether a back press or an outside tap reaches that
    // empty request.
    ComposeDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        CircularProgressIndicator()
    }
}
