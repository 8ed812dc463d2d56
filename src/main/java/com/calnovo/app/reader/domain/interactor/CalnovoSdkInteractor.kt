package com.calnovo.app.reader.domain.interactor

import app.reader.api.CalnovoSdk
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import config.PublicationConfig
import javax.inject.Inject
import kotlinx.coroutines.withContext
import services.EntitlementRepository
import resources.ResourcesRepository
import user.UserManagerRepository

/**
 * The app's way into the reader: opens issues, pages, stories and articles, downloads and deletes
 * issues. Reader calls run on the io dispatcher. For a checked-out issue a refused download
 * (HTTP 403) means the checkout has expired.
 */
class CalnovoSdkInteractor @Inject constructor(
    private val calnovoSdk: CalnovoSdk,
    private val entitlementRepository: EntitlementRepository,
    private val userManagerRepository: UserManagerRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val configurationRepository: PublicationConfig,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resourcesRepository: ResourcesRepository
) {

    /**
     * Opens the issue at [pdfIndex] when given, else at the story [storyId] when given, else where
     * the reader left it.
     */
    suspend fun openReader(
        publicationId: Int,
        issueId: Int,
        isCheckout: Boolean = false,
        pdfIndex: Int? = null,
        storyId: Int? = null
    ) = when {
        pdfIndex != null -> openPdfByPage(publicationId, issueId, pdfIndex, isCheckout)
        storyId != null -> openStoryById(publicationId, issueId, storyId, isCheckout)
        else -> reader(isCheckout) { calnovoSdk.openReader(issueId) }
    }

    suspend fun openPdfByPage(publicationId: Int, issueId: Int, pageIndex: Int, isCheckout: Boolean = false) =
        reader(isCheckout) { calnovoSdk.openPdfByPage(issueId, pageIndex) }

    suspend fun openStoryById(publicationId: Int, issueId: Int, storyId: Int, isCheckout: Boolean = false) =
        reader(isCheckout) { calnovoSdk.openStoryById(issueId, storyId) }

    suspend fun downloadIssue(issueId: Int, isCheckout: Boolean = false) =
        reader(isCheckout) { calnovoSdk.downloadIssue(issueId) }

    suspend fun cancelDownload(issueId: Int) = reader { calnovoSdk.cancelDownload(issueId) }

    /**
     * Checks the issue out from the magazine profile, or gives the checkout back (false) from the
     * library.
     */
    suspend fun checkout(publicationId: Int, issueId: Int, isMagazineProfile: Boolean) =
        entitlementRepository.checkout(publicationId, issueId, isMagazineProfile)

    suspend fun deleteIssue(issueId: Int, forceDelete: Boolean) =
        reader { calnovoSdk.deleteIssue(issueId, forceDelete) }

    suspend fun deleteIssues(issueIds: List<Int>, forceDeleteFiles: Boolean) =
        reader { calnovoSdk.deleteIssues(issueIds, forceDeleteFiles) }

    suspend fun hasBookmarks(publicationId: Int, issueId: Int) =
        reader { calnovoSdk.hasBookmarks(publicationId, issueId) }

    suspend fun getIssuesInformation(): List<IssueInformation> = reader { calnovoSdk.getIssuesInformation() }

    /**
     * Opens the article reader on [articles] at [startIndex]; [swipeInput] lets the swipe load
     * more articles past the last one.
     */
    suspend fun openArticles(
        articles: List<IssueArticleId>,
        startIndex: Int,
        ctaSource: String,
        swipeInput: ArticleSwipeInput? = null
    ) = reader { calnovoSdk.openArticles(articles, startIndex, ctaSource, "", swipeInput) }

    suspend fun openExternalArticle(title: String, url: String, author: String) =
        reader { calnovoSdk.openExternalArticle(url, title, author) }

    suspend fun reset() = reader { calnovoSdk.reset() }

    fun signOut() = calnovoSdk.signOut()

    fun setCydenexId(cydenexId: Int) = calnovoSdk.setCydenexId(cydenexId)

    fun registerDownloaderListener(listener: DownloaderListener?) = calnovoSdk.registerDownloaderListener(listener)

    fun unregisterDownloaderListener(listener: DownloaderListener) = calnovoSdk.unregisterDownloaderListener(listener)

    private suspend fun <T> reader(isCheckout: Boolean = false, block: suspend () -> T): T =
        withContext(coroutineDispatchers.io) {
            try {
                block()
            } catch (e: Exception) {
                throw if (isCheckout && e.isForbiddenError()) CalnovoErrorType.CheckoutExpiredException() else e
            }
        }
}
