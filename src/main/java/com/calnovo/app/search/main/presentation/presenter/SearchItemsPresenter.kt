/*
 * Runs paged search for one result type and handles taps, saves and pagination on those results.
 * The query, the current page and the running result count are shared state: search records the
 * query, nextPage advances the page only after results have arrived, and resetPage starts over.
 * Results and errors go to the injected view through runTask. Tapping an article opens every
 * article-backed story in the view's dataset through the SDK, starting at the tapped one.
 */
package com.calnovo.app.search.main.presentation.presenter

import android.view.View
import app.story2.StoryView
import com.calnovo.app.article.domain.ArticleSwipeInputSearch
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.PublicationsSearchPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsView
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView
import com.calnovo.app.search.main.presentation.view.fragment.results.StoriesSearchPresenter
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import errorhandling.ErrorHandler
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import javax.inject.Inject
import kotlin.reflect.KSuspendFunction2
import resources.ResourcesRepository
import app.resources.StringIds
import articlestrings.ArticleResources
import com.calnovo.app.issue.entitlements.model.IssueView
import searchanalytics.SearchItemsAnalytics
import timber.log.Timber

/**
 * T is the result item type; searchItemsMethod takes the query and a page number and returns that
 * page's items.
 */
class SearchItemsPresenter<T> @Inject constructor(
    private val view: SearchResultsView<T>,
    private val searchItemsMethod: KSuspendFunction2<String, Int, List<T>>,
    private val issueNavigator: IssueNavigator,
    private val searchItemsAnalytics: SearchItemsAnalytics,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val savedArticlesInteractor: SavedArticlesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resourcesRepository: ResourcesRepository
) : BasePresenter(), PublicationsSearchPresenter, StoriesSearchPresenter {

    /**
     * Kept so that nextPage can repeat the query and so that analytics and article swipe input can
     * reuse it.
     */
    override var currentSearchString: String? = null

    /**
     * Sums result sizes across pages, for example 20 then 15 gives 35. It drops to 0 on error or
     * reset, which stops nextPage.
     */
    override var resultsCount: Int = 0

    override val hasSavedArticles: Boolean
        get() = savedArticlesInteractor.isFeatureEnabled()

    /**
     * The page number starts at 1, and showSearchResults receives actualPage == 1 to mark the
     * first page.
     */
    var actualPage = 1

    /**
     * The query is stored before the task starts, so nextPage has something to repeat even while
     * this request is still running.
     */
    override fun search(searchQuery: String, showLoader: Boolean) {
        currentSearchString = searchQuery
        if (showLoader) view.showLoading(true)
        view.hideEmptyView()

        // When a publications view gets an empty page it is asked to show articles instead. On any
        // error resultsCount is cleared, so paging stays blocked until a later search succeeds.
        runTask(
            block = { searchItemsMethod.invoke(searchQuery, actualPage) },
            onSuccess = { results ->
                resultsCount += results.size
                view.hideLoading()
                view.showSearchResults(results, actualPage == 1)
                if (view is SearchPublicationsView && results.isEmpty()) view.showArticles()
            },
            onError = { error ->
                view.hideLoading()
                if (error is CalnovoException) {
                    // CalnovoException errors are mapped by kind. Access-denied and bad-input both
                    // show the generic error, and network shows the network error.
                    ErrorHandler.handle(
                        exception = error,
                        onDisplayableException = { _, _ -> view.onUnexpectedError() },
                        onElse = { view.onUnexpectedError() },
                        onNoNetworkException = { view.onNetworkError() }
                    )
                } else {
                    // The error is not a CalnovoException, so only a NetworkError type counts as a
                    // network failure. Anything else is reported as unexpected.
                    if (error is CalnovoErrorType.NetworkError) {
                        // A non-CalnovoException error is treated as a network failure only when
                        // it is a NetworkError type.
                        view.onNetworkError()
                    } else {
                        view.onUnexpectedError()
                    }
                }
                resultsCount = 0
            },
            coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * The loader and the click tracking run first. A story with no related issue cannot be opened,
     * so the method hides the loader and returns early.
     */
    override fun articleClicked(item: StoryView, sourceScreen: String, position: Int, trackingListType: String) {
        view.showLoading(true)
        searchItemsAnalytics.trackArticleClicked(position, trackingListType, currentSearchString)

        if (item.relatedIssue == null) {
            view.hideLoading()
            return
        }

        // startIndex counts only article-backed stories before the tap, so it indexes into the
        // filtered list. For a dataset of [story with issue, publication, story without issue,
        // story with issue] and position 3, the list has 2 ids and startIndex is 1. The swipe
        // input asks for page actualPage + 1.
        runTask(
            block = {
                val input = ArticleSwipeInputSearch(page = actualPage + 1, keyword = currentSearchString.orEmpty())
                val list = view.dataset.filterIsInstance<StoryView>()
                    .map { IssueArticleId(it.relatedIssue?.issueId ?: return@map null, it.id) }
                    .filterNotNull()

                val funnelSource = resourcesRepository.getString(ArticleResources.an_param_article_counter_cta_source_explore_issue_search)
                val startIndex = view.dataset.take(position).count { it is StoryView && it.relatedIssue != null }
                calnovoSdkInteractor.openArticles(list, startIndex, funnelSource, swipeInput = input)
            },
            onSuccess = { view.hideLoading() },
            onError = { error ->
                view.hideLoading()
                if (error is CalnovoErrorType.NetworkError) {
                    // Opening errors are logged as well as shown; a NetworkError gets the network
                    // message and anything else gets the generic one.
                    view.onNetworkError()
                } else {
                    view.onUnexpectedError()
                }
                Timber.w(error, "Unexpected error opening Article")
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Paging happens only after a non-empty total and with a known query; the page is incremented
     * before search reads it.
     */
    override fun nextPage() {
        if (resultsCount > 0) {
            currentSearchString?.let {
                actualPage += 1
                search(it)
            }
        }
    }

    /**
     * The stored query is left in place; only the page and the count return to their starting
     * values.
     */
    override fun resetPage() {
        actualPage = 1
        resultsCount = 0
    }

    /**
     * Publication taps are tracked with the current query, then the method navigates to issue
     * detail with the clicked view and the source screen.
     */
    override fun publicationClicked(
        viewClicked: View,
        item: IssueView,
        sourceScreen: String,
        position: Int,
        trackingListType: String
    ) {
        searchItemsAnalytics.trackPublicationClicked(position, trackingListType, currentSearchString)

        issueNavigator.navigateToIssueDetail(
            issue = item,
            view = viewClicked,
            sourceScreen = sourceScreen
        )
    }

    /**
     * onRender draws the toggled state right away. onFailure restores the original isSaved state
     * and shows a generic error, and onSuccess shows whatever message the interactor supplies.
     */
    override fun onClickSaveArticle(uniqueArticleId: String, isSaved: Boolean) {
        savedArticlesInteractor.toggleSavedArticle(
            uniqueArticleId = uniqueArticleId,
            isSaved = isSaved,
            sourceScreen = "Search",
            onRender = {
                view.renderSavedArticle(uniqueArticleId, !isSaved)
            },
            onSuccess = { view.showSnackbar(it) },
            onFailure = {
                view.renderSavedArticle(uniqueArticleId, isSaved)
                view.showSnackbar(StringIds.generic_error_title)
            }
        )
    }
}
