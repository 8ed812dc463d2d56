/*
 * Posts library notices on one channel, which is created when the manager is built. Each show
 * method builds a notification on that channel with the same icon, the library title and
 * auto-cancel on tap. Revoked notices share one id and hidden notices another, so a newer notice
 * of the same kind replaces the one already shown.
 */
package push

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources.StringResources
import com.calnovo.app.R

/**
 * The library's notices: issues the user lost the right to (revoked) or that the publisher took
 * down (hidden).
 */
class PushNotificationManager(
    private val context: Context,
    private val resources: Resources,
    private val notificationManager: NotificationManagerCompat,
) {
    init {
        // Must happen before any notify: on Android 8 and later, a notification posted to a
        // missing channel is not shown. Creating a channel whose id already exists only updates
        // it.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(resources.getString(R.string.my_library_notification_channel))
                .build()
        )
    }

    fun showRevokedIssueNotification(issueName: String) =
        show(ID_REVOKED, resources.getString(R.string.my_library_issue_revoked, issueName))

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument. For
     * example, 3 picks the plural form and prints 3.
     */
    fun showRevokedIssuesNotification(count: Int) =
        show(ID_REVOKED, resources.getQuantityString(StringResources.my_library_issue_issues_revoked, count, count))

    fun showHiddenIssueNotification(issueName: String) =
        show(ID_HIDDEN, resources.getString(R.string.my_library_issue_hidden, issueName))

    fun showHiddenIssuesNotification(count: Int) =
        show(ID_HIDDEN, resources.getQuantityString(R.plurals.my_library_issue_issues_hidden, count, count))

    // Without the notification permission the system drops the notification.
    @SuppressLint("MissingPermission")
    private fun show(id: Int, text: String) = notificationManager.notify(
        id,
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(resources.getString(R.string.library))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
    )

    private companion object {
        const val CHANNEL_ID = "library"
        // Fixed ids: a second revoked or hidden notice replaces the first instead of stacking.
        const val ID_REVOKED = 2001
        const val ID_HIDDEN = 2002
    }
}
