/*
 * Creating the repository registers a low-importance download channel. Progress and completion
 * notifications are posted with the issue id as their notification id, so each one replaces the
 * previous one for that issue, and dismiss removes it.
 */
package com.calnovo.sdk.notification

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources.StringIds

/**
 * The notifications of issue downloads, one per issue.
 */
class NotificationRepository(private val context: Context) {

    private val manager = NotificationManagerCompat.from(context)

    init {
        // On Android versions without channels, the compat manager skips this call.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(StringIds.profile_preferences_download))
                .build()
        )
    }

    /**
     * Ongoing keeps the user from swiping the notification away during a download. The maximum is
     * 100, so a percent of 37 fills 37% of the bar.
     */
    fun showDownloadProgress(issueId: Int, publicationName: String, percent: Int) = show(
        issueId,
        builder(publicationName, context.getString(StringIds.my_lib_status_downloading))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .setProgress(100, percent, false)
    )

    fun showDownloadCompleted(issueId: Int, publicationName: String) = show(
        issueId,
        builder(publicationName, context.getString(StringIds.my_library_issue_download_success))
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setAutoCancel(true)
    )

    /**
     * Cancelling an id that has no notification does nothing.
     */
    fun dismiss(issueId: Int) = manager.cancel(issueId)

    private fun builder(title: String, text: String) =
        NotificationCompat.Builder(context, CHANNEL_ID).setContentTitle(title).setContentText(text)

    // Without the notification permission the system drops the notification.
    @SuppressLint("MissingPermission")
    private fun show(issueId: Int, builder: NotificationCompat.Builder) = manager.notify(issueId, builder.build())

    private companion object {
        const val CHANNEL_ID = "downloads"
    }
}
