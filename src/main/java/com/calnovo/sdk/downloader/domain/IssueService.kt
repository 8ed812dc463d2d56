package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.downloader.domain.model.IssueDownload

/**
 * The backend's issue downloads.
 */
interface IssueService {
    /**
     * Throws CalnovoException: ForbiddenError or ApiError when the user may not download the
     * issue, NetworkError when the backend can't be reached.
     */
    suspend fun getIssueDownload(request: DownloadIssueRequest): IssueDownload
}
