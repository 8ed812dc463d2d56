/*
 * Wraps the Material AlertDialog in the app's text styles and builds the device-limit alert on top
 * of it.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovo.app.R
import com.calnovo.styles.CalnovoTheme

/** An alert with one confirm button and an optional dismiss button. */
@Composable
fun Dialog(
    title: String,
    text: String,
    confirmButtonText: String,
    onConfirmButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    dismissButtonText: String? = null,
    onDismissButtonClick: () -> Unit = onDismiss,
) {
    // With no dismissButtonText the dismiss slot is null, so only the confirm button shows. The
    // dismiss button calls onDismiss unless another handler is given.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, style = CalnovoTheme.typography.h5) },
        text = { Text(text, style = CalnovoTheme.typography.body2) },
        confirmButton = { TextButton(onClick = onConfirmButtonClick) { Text(confirmButtonText) } },
        dismissButton = dismissButtonText?.let { { TextButton(onClick = onDismissButtonClick) { Text(it) } } },
    )
}

/** Tells that the account already uses its [maxDevices] devices. */
@Composable
fun DeviceLimitMaxDevicesDialog(maxDevices: Int, onDismiss: () -> Unit) {
    // Both confirm and a dismiss request call onDismiss. maxDevices fills the message's format
    // argument, so 3 goes into the device_limit_max_devices text.
    Dialog(
        title = stringResource(R.string.device_limit_intro),
        text = stringResource(R.string.device_limit_max_devices, maxDevices),
        confirmButtonText = stringResource(android.R.string.ok),
        onConfirmButtonClick = onDismiss,
        onDismiss = onDismiss,
    )
}
