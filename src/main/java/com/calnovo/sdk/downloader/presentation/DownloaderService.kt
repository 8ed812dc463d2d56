/*
 * Hosts the download presenter in an Android service. onCreate injects the fields and listens for
 * connectivity broadcasts, and onStartCommand maps each intent action and its extras to one
 * presenter call. onDestroy releases both. The presenter ends the service through stopService once
 * its queue is done.
 */
package com.calnovo.sdk.downloader.presentation

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.downloader.domain.model.IssueDownload
import dagger.hilt.android.internal.managers.ServiceComponentManager
import javax.inject.Inject

/**
 * Downloads the queued issues in the background; [DownloaderLauncher] sends it its commands.
 */
class DownloaderService : Service(), DownloaderServiceContract.ServiceActions {

    @Inject
    lateinit var presenter: DownloaderServiceContract.UserActionsListener

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    @Inject
    lateinit var eventManager: EventManager

    override fun onCreate() {
        super.onCreate()
        (ServiceComponentManager(this).generatedComponent() as DownloaderService_GeneratedInjector).injectDownloaderService(this)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to the receiver, while system
        // connectivity broadcasts still reach it.
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(
            this, networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // ACTION_START, any other action and a null intent all fall to the else branch and start
        // the queue.
        when (intent?.action) {
            // A missing extra makes the cast fail, while a missing owner id becomes 0.
            ACTION_DOWNLOAD_ISSUE -> @Suppress("DEPRECATION") presenter.onDownloadIssue(
                intent.getSerializableExtra(EXTRA_ISSUE_DOWNLOAD) as IssueDownload,
                intent.getLongExtra(EXTRA_OWNER_ID, 0L)
            )
            ACTION_CANCEL -> presenter.onCancelDownload(
                intent.getIntExtra(EXTRA_PUBLICATION_ID, 0),
                intent.getIntExtra(EXTRA_ISSUE_ID, 0)
            )
            else -> presenter.onStartDownloader()
        }
        // If the system kills the process, it does not recreate the service; the queue resumes
        // only when a new command arrives.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(networkChangeReceiver)
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun stopService() = stopSelf()

    companion object {
        const val ACTION_START = "com.calnovo.sdk.downloader.START"
        const val ACTION_DOWNLOAD_ISSUE = "com.calnovo.sdk.downloader.DOWNLOAD_ISSUE"
        const val ACTION_CANCEL = "com.calnovo.sdk.downloader.CANCEL"
        const val EXTRA_ISSUE_DOWNLOAD = "issue_download"
        const val EXTRA_OWNER_ID = "owner_id"
        const val EXTRA_PUBLICATION_ID = "publication_id"
        const val EXTRA_ISSUE_ID = "issue_id"
    }
}
