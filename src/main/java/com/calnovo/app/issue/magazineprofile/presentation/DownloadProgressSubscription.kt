/*
 * Sends every DownloadProgressEvent from the activity's eventManager on to handleDownloadProgress.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.base.presentation.events.Event

suspend fun MagazineProfileActivity.subscribeDownloadProgress() {
    eventManager.subscribe(Event.DownloadProgressEvent::class.java) { event ->
        handleDownloadProgress(event)
    }
}
