/*
 * Declares everything the app needs from the reader SDK. It covers the signed-in user, reader
 * defaults, notification and mobile-data settings, issue metadata and file sizes, and downloading,
 * cancelling and deleting issues. It also covers PDF and story bookmarks and their sync, and
 * opening the reader, stories, PDF pages and articles. Most content and storage calls are suspend
 * functions and must run in a coroutine, while the preference setters and getters are plain calls.
 */
package app.reader.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode

interface CalnovoSdk {

    fun signIn(userId: Long)

    fun signOut()

    fun setCydenexId(selectedCydenexId: Int)

    fun setDefaultReaderMode(readingMode: Int)

    fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode)

    fun setNotificationsEnabled(notificationsEnabled: Boolean)

    fun isNotificationsEnabled(): Boolean

    fun setAllowMobileDataDownloads(allowMobileDataDownloads: Boolean)

    fun isDownloadAllowed(): Boolean

    suspend fun reset()

    @Throws(CalnovoException::class)
    suspend fun openStoryById(
        issueId: Int,
        storyId: Int
    )

    fun getDefaultAutoDeleteMode(): AutoDeleteMode

    fun enableThumbnailsNavigation(): Boolean

    fun showThumbnailNavigation(showThumbnailNavigation: Boolean)

    suspend fun getPdfBookmarks(): List<PdfBookmark>

    /**
     * Overlaps with isDownloadAllowed; both return a Boolean with no parameters.
     */
    fun allowMobileDataDownloads(): Boolean

    suspend fun getIssuesInformation(): List<IssueInformation>

    suspend fun getIssueInformation(issueId: Int): IssueInformation

    suspend fun getIssueFileSize(issueId: Int): Long

    @Throws(CalnovoException::class)
    suspend fun downloadIssue(issueId: Int)

    suspend fun getStoryBookmarks(): List<StoryBookmark>

    @Throws(CalnovoException::class)
    suspend fun hasBookmarks(issueId: Int, page: Int): Boolean

    suspend fun openExternalArticle(
        url: String,
        title: String,
        initialStory: String
    )

    suspend fun openReader(issueId: Int)

    @Throws(CalnovoException::class)
    suspend fun openPdfByPage(issueId: Int, pageNumber: Int)

    suspend fun cancelDownload(issueId: Int)

    /**
     * forceDelete is passed straight through; the Boolean result reports the outcome to the
     * caller.
     */
    suspend fun deleteIssue(
        issueId: Int,
        forceDelete: Boolean
    ): Boolean

    suspend fun deleteIssues(
        issueIds: List<Int>,
        forceDelete: Boolean
    ): Boolean

    suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>)

    suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>)

    /**
     * swipeInput is nullable, so callers may open articles without supplying swipe data.
     */
    suspend fun openArticles(
        articleIssues: List<IssueArticleId>,
        articleId: Int,
        analyticsSource: String,
        cmsAssetId: String,
        swipeInput: ArticleSwipeInput?
    )

    /**
     * Registration accepts a null listener, but unregistering requires a non-null one.
     */
    fun registerDownloaderListener(listener: DownloaderListener?)

    fun unregisterDownloaderListener(listener: DownloaderListener)

    suspend fun syncBookmarks()
}
