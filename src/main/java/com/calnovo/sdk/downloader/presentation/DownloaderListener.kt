package com.calnovo.sdk.downloader.presentation

/**
 * Follows the downloader. Progress goes from 0 to 1 over all the files of an issue; page and
 * story numbers count from 0.
 */
interface DownloaderListener {
    fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)

    /**
     * The download waits for a connection; it resumes when the downloader starts again.
     */
    fun onPause(publicationId: Int, issueId: Int)

    fun onError(publicationId: Int, issueId: Int, e: Exception)

    fun onIssueStarted(publicationId: Int, issueId: Int)

    /**
     * The download was cancelled; its files are gone.
     */
    fun onIssueStopped(publicationId: Int, issueId: Int)

    fun onIssueCompleted(publicationId: Int, issueId: Int)

    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int)

    fun onStoryCompleted(publicationId: Int, issueId: Int, pdfIndex: Int, storyIndex: Int)

    /**
     * The queue is empty and the downloader stops.
     */
    fun onFinished()
}
