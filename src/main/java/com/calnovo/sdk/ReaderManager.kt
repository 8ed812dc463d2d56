/*
 * Turns the app's open requests into navigation to the PDF reader or the article reader. Each
 * issue-based request first gets the issue's stored information. If none is stored, it starts a
 * download and waits for the downloader to report that issue as started, then reads the
 * information again. Text mode goes through openArticles with the issue's story ids, so a single
 * story and a whole issue open the same article swipe.
 */
package com.calnovo.sdk

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.reader.domain.ReaderSearchRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.texttools.presentation.ReadMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens issues: one not stored yet is asked for and its download started first, so the reader
 * shows its pages as they arrive.
 */
internal class ReaderManager(
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val sdkContentProvider: SdkContentProvider,
    private val contentManager: CalnovoProContent,
    private val readerSearchRepository: ReaderSearchRepository,
    private val sdkNavigator: SdkNavigator,
    private val articleNavigator: ArticleNavigator
) : CalnovoProReader {

    /**
     * The issue's last reader mode wins, and the preference's default applies only when the issue
     * has none.
     */
    override suspend fun openReader(issueId: Int) {
        val information = storedIssue(issueId)
        val readMode = information.lastReaderMode ?: CalnovoPro.sdk().preferences.defaultReaderMode.value
        // Text is chosen only when the mode is text and the issue allows HTML. Every other case
        // opens the PDF reader, including a text mode on an issue without HTML.
        if (readMode == ReadMode.TEXT.value && information.isAllowHtml) {
            openText(information, null)
        } else {
            sdkNavigator.navigateToPdfReader(information)
        }
    }

    /**
     * The page number is passed on as given, with no check against the issue's page count.
     */
    override suspend fun openPdfByPage(issueId: Int, pageNumber: Int) =
        sdkNavigator.navigateToPdfReader(storedIssue(issueId), pageNumber)

    override suspend fun openStory(issueId: Int, storyId: Int) = openText(storedIssue(issueId), storyId)

    override fun openArticles(
        articleIssues: List<IssueArticleId>,
        selectedIndex: Int,
        analyticsSource: String,
        cmsAssetId: String,
        swipeInput: ArticleSwipeInput?
    ) = articleNavigator.navigateToArticles(articleIssues, selectedIndex, analyticsSource, cmsAssetId, swipeInput)

    /**
     * The navigator takes the title before the url, the reverse of this method's parameter order.
     */
    override fun openExternalArticle(url: String, title: String, initialStory: String) =
        articleNavigator.navigateToExternalArticle(title, url, initialStory)

    // The content provider reads the database: off the main thread, where the app's screens call from.
    private suspend fun storedIssue(issueId: Int): IssueInformation =
        withContext(Dispatchers.IO) { sdkContentProvider.getIssueInformation(issueId) } ?: run {
            // This is reached only when the provider returned null. After the download starts, the
            // information is read through contentManager, whose getIssueInformation throws when
            // the issue is still not stored.
            downloadStarted(issueId)
            contentManager.getIssueInformation(issueId)
        }

    /** Asks for the issue's download and waits until the download service has stored and started it. */
    private suspend fun downloadStarted(wanted: Int) {
        // A deferred takes only the first completion, so later start or error events for the same
        // issue leave the result unchanged.
        val started = CompletableDeferred<Unit>()
        val listener = object : DownloaderListener {
            override fun onIssueStarted(publicationId: Int, issueId: Int) {
                // Events are matched by issue id alone, and their publication id is ignored.
                if (issueId == wanted) started.complete(Unit)
            }
            override fun onError(publicationId: Int, issueId: Int, e: Exception) {
                if (issueId == wanted) started.completeExceptionally(e)
            }
            override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) = Unit
            override fun onPause(publicationId: Int, issueId: Int) = Unit
            override fun onIssueStopped(publicationId: Int, issueId: Int) = Unit
            override fun onIssueCompleted(publicationId: Int, issueId: Int) = Unit
            override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) = Unit
            override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) = Unit
            override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) = Unit
            override fun onStoryCompleted(publicationId: Int, issueId: Int, pdfIndex: Int, storyIndex: Int) = Unit
            override fun onFinished() = Unit
        }
        // The listener is registered before the download is requested, so a start event sent right
        // away is not missed.
        DownloaderListenerInteractor.register(listener)
        try {
            issueDownloaderInteractor.downloadIssue(wanted)
            // An onError for the wanted issue makes await rethrow that exception to the caller of
            // openReader, openPdfByPage or openStory.
            started.await()
        } finally {
            // Unregistering in finally removes the listener after success, error or cancellation
            // alike.
            DownloaderListenerInteractor.unregister(listener)
        }
    }

    private suspend fun openText(information: IssueInformation, storyId: Int?) {
        val storyIds = withContext(Dispatchers.IO) { sdkContentProvider.getStoryIds(information.issueId) }
        // The start index is the story's position in the list, or 0 when no story is given or it
        // is not found. For example, with ids 11, 12 and 13, story 12 gives 1, while story 99
        // gives an indexOf of -1, which is coerced to 0.
        openArticles(
            storyIds.map { IssueArticleId(information.issueId, it) },
            storyId?.let(storyIds::indexOf)?.coerceAtLeast(0) ?: 0,
            SOURCE_LIBRARY,
            "",
            null
        )
    }

    private companion object {
        /**
         * Passed to openArticles as the analytics source for every issue opened from here.
         */
        const val SOURCE_LIBRARY = "library"
    }
}
