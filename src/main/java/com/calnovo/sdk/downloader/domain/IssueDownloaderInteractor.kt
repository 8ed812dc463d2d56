package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository

/**
 * Starts the download of an issue the user owns: the backend checks the entitlement and says
 * where the issue's content is, then the download service queues and fetches it.
 */
class IssueDownloaderInteractor(
    private val issueService: IssueService,
    private val userRepository: UserRepository,
    private val downloadIssueRequestFactory: DownloadIssueRequestFactory,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val pdfPasswordRepository: PdfPasswordRepository
) {
    /**
     * Throws CalnovoException when downloads aren't allowed on this connection, when the user
     * may not download the issue or when the backend can't be reached.
     */
    suspend fun downloadIssue(issueId: Int) {
        downloadServiceInteractor.checkDownloadAllowed()
        val userId = userRepository.userId
        val download = issueService.getIssueDownload(downloadIssueRequestFactory.create(issueId, userId))
        // The passwords of protected PDF pages are kept so the issue opens offline.
        pdfPasswordRepository.fetchPasswords(download.publicationId, issueId)
        downloadServiceInteractor.downloadIssue(download, userId)
    }
}
