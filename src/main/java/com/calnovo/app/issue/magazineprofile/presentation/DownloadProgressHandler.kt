/*
 * Closes the forbidden-error dialog whenever download progress is reported.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.base.presentation.events.Event

suspend fun MagazineProfileActivity.handleDownloadProgress(event: Event.DownloadProgressEvent) {
    // The isAdded check skips dialogs that are missing or not attached.
    if (forbiddenErrorDialog?.isAdded == true) {
        forbiddenErrorDialog?.dismiss()
    }
}
