/*
 * Stateless Compose pieces for listing devices: a header, a row per device and a sign-out
 * confirmation dialog. The row and the dialog show a device by its name, or by its id when the
 * name is null. Clicks are reported only through the lambdas they are given.
 */
package com.calnovo.app.profile.account.devices.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.styles.CalnovoTheme

/**
 * Styled text only; any spacing comes in through modifier.
 */
@Composable
fun DeviceHeader(text: String, modifier: Modifier = Modifier) {
    Text(text = text, style = CalnovoTheme.typography.subtitle2, color = CalnovoTheme.colors.secondaryText, modifier = modifier)
}

/** A device's name and last activity; with [showActionButton], a button to sign it out. */
@Composable
fun DeviceItem(device: DeviceDto, showActionButton: Boolean, onActionClick: () -> Unit = {}) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the width left after the button, so a long name cannot
        // push the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = device.name ?: device.deviceId, style = CalnovoTheme.typography.body1, color = CalnovoTheme.colors.onSurface)
            // A null lastAccess reads as activity now; otherwise its value fills the last-activity
            // text.
            Text(
                text = device.lastAccess?.let { stringResource(StringIds.device_limit_last_activity, it) }
                    ?: stringResource(StringIds.device_limit_last_activity_now),
                style = CalnovoTheme.typography.body2,
                color = CalnovoTheme.colors.secondaryText,
            )
        }
        // Without the button the row is display-only, and onActionClick is never called.
        if (showActionButton) {
            TextButton(onClick = onActionClick) {
                Text(text = stringResource(StringIds.device_limit_signout_button), color = CalnovoTheme.colors.primary)
            }
        }
    }
}

@Composable
fun DeviceSignOutDialog(device: DeviceDto, onConfirmClick: () -> Unit, onDismissClick: () -> Unit) {
    // A back press or a tap outside calls onDismissClick, the same as cancel; the device name, or
    // its id, fills the description.
    AlertDialog(
        onDismissRequest = onDismissClick,
        title = { Text(stringResource(StringIds.device_limit_signout_modal_title)) },
        text = { Text(stringResource(StringIds.device_limit_signout_modal_description, device.name ?: device.deviceId)) },
        confirmButton = {
            TextButton(onClick = onConfirmClick) { Text(stringResource(StringIds.device_limit_signout_modal_button_signout)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissClick) { Text(stringResource(StringIds.device_limit_signout_modal_button_cancel)) }
        },
    )
}
