/*
 * Separates the service from its presenter: the service forwards commands through
 * UserActionsListener, and the presenter ends the service only through ServiceActions.
 */
package com.calnovo.sdk.downloader.presentation

import com.calnovo.sdk.downloader.domain.model.IssueDownload

interface DownloaderServiceContract {

    interface ServiceActions {
        fun stopService()
    }

    interface UserActionsListener {
        fun onStartDownloader()

        fun onDownloadIssue(download: IssueDownload, ownerId: Long)

        fun onCancelDownload(publicationId: Int, issueId: Int)

        fun onDestroy()
    }
}
