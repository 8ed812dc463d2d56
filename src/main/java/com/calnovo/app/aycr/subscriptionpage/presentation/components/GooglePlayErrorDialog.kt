/*
 * Shows an error dialog for a failed Google Play in-app purchase, where the OK button and
 * dismissing the dialog both call the same onDismiss callback.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.Dialog

@Composable
fun GooglePlayErrorDialog(onDismiss: () -> Unit) {
    Dialog(
        title = stringResource(StringIds.error_google_iap_title),
        text = stringResource(StringIds.error_google_iap_description),
        confirmButtonText = stringResource(android.R.string.ok),
        onConfirmButtonClick = onDismiss,
        onDismiss = onDismiss
    )
}
