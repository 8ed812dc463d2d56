/*
 * Implements the app's reader interface by forwarding each call to one part of the SDK singleton.
 * Auth handles signing in and out, and preferences holds the settings. Content covers issue
 * information, downloads, deletion and bookmarks. Reader opens issues, pages, stories and
 * articles, and engine takes download listeners. The class holds no state of its own, so every
 * value it reports comes from the SDK at the time of the call.
 */
package app.reader.api

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.getReadMode

/**
 * The app's reader, through the parts CalnovoPro hands out; usable once CalnovoPro is
 * initialized.
 */
class CalnovoSdkImpl : CalnovoSdk {
    /**
     * A getter rather than a stored field: the SDK is looked up on every access, so creating this
     * object does not touch it.
     */
    private val sdk get() = CalnovoPro.sdk()

    override fun signIn(userId: Long) = sdk.auth.signIn(userId)

    override fun signOut() = sdk.auth.signOut()

    override fun setCydenexId(selectedCydenexId: Int) {
        sdk.preferences.cydenexId = selectedCydenexId
    }

    override fun setDefaultReaderMode(readingMode: Int) {
        // What is stored is the mode that getReadMode maps the integer to, not the integer itself.
        sdk.preferences.defaultReaderMode = readingMode.getReadMode()
    }

    override fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        sdk.preferences.defaultAutoDeleteMode = autoDeleteMode
    }

    override fun setNotificationsEnabled(notificationsEnabled: Boolean) {
        sdk.preferences.isNotificationsEnabled = notificationsEnabled
    }

    override fun isNotificationsEnabled(): Boolean = sdk.preferences.isNotificationsEnabled

    override fun setAllowMobileDataDownloads(allowMobileDataDownloads: Boolean) {
        sdk.preferences.downloadUsingMobileData = allowMobileDataDownloads
    }

    /**
     * Reads isDownloadAllowed, a different preference from downloadUsingMobileData, which
     * setAllowMobileDataDownloads writes and allowMobileDataDownloads reads.
     */
    override fun isDownloadAllowed(): Boolean = sdk.preferences.isDownloadAllowed

    /**
     * Suspends until the SDK's content reset returns.
     */
    override suspend fun reset() = sdk.content.reset()

    override suspend fun openStoryById(issueId: Int, storyId: Int) = sdk.reader.openStory(issueId, storyId)

    override fun getDefaultAutoDeleteMode(): AutoDeleteMode = sdk.preferences.defaultAutoDeleteMode

    /**
     * Only reads the thumbnails-bar preference; showThumbnailNavigation below is what changes it.
     */
    override fun enableThumbnailsNavigation(): Boolean = sdk.preferences.showThumbnailsBar

    override fun showThumbnailNavigation(showThumbnailNavigation: Boolean) {
        sdk.preferences.showThumbnailsBar = showThumbnailNavigation
    }

    override suspend fun getPdfBookmarks(): List<PdfBookmark> = sdk.content.getPdfBookmarks()

    override fun allowMobileDataDownloads(): Boolean = sdk.preferences.downloadUsingMobileData

    override suspend fun getIssuesInformation(): List<IssueInformation> = sdk.content.getIssuesInformation()

    override suspend fun getIssueInformation(issueId: Int): IssueInformation = sdk.content.getIssueInformation(issueId)

    override suspend fun getIssueFileSize(issueId: Int): Long = sdk.content.getIssueFileSize(issueId)

    override suspend fun downloadIssue(issueId: Int) = sdk.content.downloadIssue(issueId)

    override suspend fun getStoryBookmarks(): List<StoryBookmark> = sdk.content.getStoryBookmarks()

    /** Whether the issue (publication [issueId], issue [page]) has any bookmark. */
    override suspend fun hasBookmarks(issueId: Int, page: Int): Boolean = sdk.content.hasBookmarks(issueId, page)

    override suspend fun openExternalArticle(url: String, title: String, initialStory: String) =
        sdk.reader.openExternalArticle(url, title, initialStory)

    override suspend fun openReader(issueId: Int) = sdk.reader.openReader(issueId)

    override suspend fun openPdfByPage(issueId: Int, pageNumber: Int) = sdk.reader.openPdfByPage(issueId, pageNumber)

    override suspend fun cancelDownload(issueId: Int) = sdk.content.cancelDownload(issueId)

    /**
     * Returns the SDK's boolean result and passes forceDelete through unchanged; deleteIssues
     * below does the same for a list.
     */
    override suspend fun deleteIssue(issueId: Int, forceDelete: Boolean): Boolean =
        sdk.content.deleteIssue(issueId, forceDelete)

    override suspend fun deleteIssues(issueIds: List<Int>, forceDelete: Boolean): Boolean =
        sdk.content.deleteIssues(issueIds, forceDelete)

    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) = sdk.content.deletePdfBookmarks(pdfBookmarks)

    override suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) =
        sdk.content.deleteStoryBookmarks(storyBookmarks)

    /**
     * All five arguments, including a null swipeInput, go to the SDK reader unchanged.
     */
    override suspend fun openArticles(
        articleIssues: List<IssueArticleId>,
        articleId: Int,
        analyticsSource: String,
        cmsAssetId: String,
        swipeInput: ArticleSwipeInput?
    ) = sdk.reader.openArticles(articleIssues, articleId, analyticsSource, cmsAssetId, swipeInput)

    /**
     * A null listener is skipped, so nothing is registered; unregister below accepts only a
     * non-null listener.
     */
    override fun registerDownloaderListener(listener: DownloaderListener?) {
        listener?.let(sdk.engine::registerDownloaderStatus)
    }

    override fun unregisterDownloaderListener(listener: DownloaderListener) =
        sdk.engine.unregisterDownloaderStatus(listener)

    override suspend fun syncBookmarks() = sdk.content.syncBookmarks()
}
