/*
 * Drives the table-of-contents screen: it loads an issue's stories into the view, toggles a
 * story's saved state and then reloads the list, and opens a story in the reader with analytics.
 * The issue id of the last load is kept so that a save can reload the same issue. Loading and
 * opening run through runTask with the injected dispatchers. Each of their success and error paths
 * hides the loader it showed before it shows the result or an error.
 */
package com.calnovo.app.issue.toc.presentation

import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import toc.TocAnalyticsTracker

/** Loads an issue's table of contents, saves its stories and opens them in the reader. */
class TocListPresenter(
    private val view: TocView,
    private val tocListInteractor: TocListInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val tocAnalytics: TocAnalyticsTracker,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BasePresenter(), TocPresenter2 {

    /**
     * Issue of the last load. It is zero until getIssueTocInformationList first runs, so a save
     * made before any load reloads issue 0.
     */
    private var issueId = 0

    override fun getIssueTocInformationList(issueId: Int) {
        // Stored before the load starts so that onClickSaveArticle reloads this same issue.
        this.issueId = issueId
        view.showLoading(true)
        // On error, network failures get the network message and every other failure gets the
        // generic one.
        runTask(
            { tocListInteractor.getIssueTocInformationList(issueId) },
            onSuccess = {
                view.hideLoading()
                view.showTocList(it)
            },
            onError = {
                view.hideLoading()
                if (it.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * On success the view shows the Int the interactor reports, and the whole list is reloaded so
     * that each story's saved flag comes from a fresh load. On failure the list is left as it is.
     */
    override fun onClickSaveArticle(uniqueArticleId: String, isSaved: Boolean) {
        tocListInteractor.toggleSavedArticle(
            uniqueArticleId,
            isSaved,
            SourceScreen,
            onSuccess = {
                view.showSavedArticleMessage(it)
                getIssueTocInformationList(issueId)
            },
            onFailure = { view.showSaveArticleError() },
        )
    }

    override fun openStory(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        uniqueStoryId: String,
        listName: String,
        position: Int,
        sourceScreen: String,
    ) {
        view.showProgressLoading()
        // Analytics are tracked only after the reader has opened the story. A forbidden error gets
        // its own message naming the story and the issue.
        runTask(
            { calnovoSdkInteractor.openStoryById(publicationId, issueId, storyId) },
            onSuccess = {
                view.hideProgressLoading()
                tocAnalytics.trackOpenStory(issueId, publicationId, storyId, position, listName, sourceScreen)
            },
            onError = {
                view.hideProgressLoading()
                if (it.isForbiddenError()) view.showForbiddenDownloadError(storyId, issueId) else view.showUnexpectedError()
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    override fun trackScreen(issueId: Int, publicationId: Int) = tocAnalytics.trackScreen(issueId, publicationId)

    private companion object {
        // Source screen sent with every save toggle made from this screen.
        const val SourceScreen = "IssueToc"
    }
}
