/*
 * Turns each request into an intent aimed at DownloaderService: start, download and cancel go
 * through startService with an action and extras that the service's onStartCommand reads back.
 * Stop instead asks the system to end the service directly, without passing through
 * onStartCommand.
 */
package com.calnovo.sdk.downloader.presentation

import android.content.Context
import android.content.Intent
import com.calnovo.sdk.downloader.domain.model.IssueDownload

/**
 * Sends the download service its commands.
 */
class DownloaderLauncher(private val context: Context) {

    fun startDownloader() = send(Intent(DownloaderService.ACTION_START))

    fun stopDownloader() {
        context.stopService(Intent(context, DownloaderService::class.java))
    }

    fun downloadIssue(download: IssueDownload, ownerId: Long) = send(
        Intent(DownloaderService.ACTION_DOWNLOAD_ISSUE)
            .putExtra(DownloaderService.EXTRA_ISSUE_DOWNLOAD, download)
            .putExtra(DownloaderService.EXTRA_OWNER_ID, ownerId)
    )

    fun cancelDownload(publicationId: Int, issueId: Int) = send(
        Intent(DownloaderService.ACTION_CANCEL)
            .putExtra(DownloaderService.EXTRA_PUBLICATION_ID, publicationId)
            .putExtra(DownloaderService.EXTRA_ISSUE_ID, issueId)
    )

    /**
     * setClass makes the intent explicit, so it is delivered to DownloaderService itself and to no
     * other component handling the action.
     */
    private fun send(intent: Intent) {
        context.startService(intent.setClass(context, DownloaderService::class.java))
    }
}
