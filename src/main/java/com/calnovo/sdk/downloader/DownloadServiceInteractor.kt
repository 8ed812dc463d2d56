package com.calnovo.sdk.downloader

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor
import com.calnovo.sdk.downloader.domain.model.IssueDownload
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository

/**
 * Drives the download service: downloads run on Wi-Fi, and on mobile data only when the user
 * allows it.
 */
class DownloadServiceInteractor(
    private val connectivityRepository: ConnectivityRepository,
    private val downloaderLauncher: DownloaderLauncher,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {
    fun isDownloadAllowed(): Boolean = connectivityRepository.isConnected() &&
        (!connectivityRepository.isMobileData() || readerConfigurationRepository.isMobileDataDownloadAllowed)

    /**
     * Throws NetworkError without a connection, MobileDataDownloadNotAllowed on mobile data when
     * the user doesn't allow it.
     */
    fun checkDownloadAllowed() {
        if (!connectivityRepository.isConnected()) throw CalnovoErrorType.NetworkError()
        if (!isDownloadAllowed()) throw CalnovoErrorType.MobileDataDownloadNotAllowed()
    }

    /**
     * Goes on with the queued downloads when the connection allows it.
     */
    fun startDownloader() {
        if (isDownloadAllowed()) downloaderLauncher.startDownloader()
    }

    fun stopDownloader() = downloaderLauncher.stopDownloader()

    fun downloadIssue(download: IssueDownload, ownerId: Long) = downloaderLauncher.downloadIssue(download, ownerId)

    fun cancelDownload(publicationId: Int, issueId: Int) = downloaderLauncher.cancelDownload(publicationId, issueId)

    fun registerDownloaderStatus(listener: DownloaderListener) = DownloaderListenerInteractor.register(listener)

    fun unregisterDownloaderStatus(listener: DownloaderListener) = DownloaderListenerInteractor.unregister(listener)
}
