package com.calnovo.app.issue.main.presentation

import android.content.Context
import android.view.View
import app.analytics.storefront.StorefrontTracker
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter
import connectivity.ConnectivityServiceConnection
import navigation.HomeNavigator

/**
 * Drives an issue list screen: loads the list page by page (a short page is the last one), opens
 * the issue or its cover that is tapped. The other list screens' presenters extend it.
 */
@Suppress("LongParameterList")
open class IssuesListPresenter(
    private val interactor: BaseIssueListInteractor,
    protected val view: IssueListContract,
    protected val context: Context,
    protected val issueNavigator: IssueNavigator,
    private val homeNavigator: HomeNavigator,
    private val connectivity: ConnectivityServiceConnection,
    protected val coroutineDispatchers: CoroutineDispatchers,
    protected val analytics: StorefrontTracker
) : BasePresenter() {

    var listId: String = ""
        private set
    var listType: String? = null
        private set
    var title: String? = null
        private set
    protected var sourceScreen: String = ""
    private var sortBy: String? = null
    private var userId: Long = -1

    private val issues = ArrayList<IssueView>()
    private var page = 0
    private var lastPage = false
    private var loading = false
    private var pageTask: CoroutineTask? = null

    fun initialize(listId: String, listType: String?, title: String?, sourceScreen: String) {
        this.listId = listId
        this.listType = listType
        this.title = title
        this.sourceScreen = sourceScreen
    }

    fun setSortBy(sortBy: String?) {
        this.sortBy = sortBy
    }

    fun currentSort(): String? = sortBy

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    fun trackScreen(listViewTypeId: Int?, issueListId: String?, isFavouritePublication: Boolean) =
        analytics.trackScreenIssue(issueListId ?: "", listViewTypeId, issueListId, isFavouritePublication)

    /** Loads the list again from its first page. */
    fun loadIssues() {
        issues.clear()
        pageTask?.cancel()
        loading = false
        page = 0
        lastPage = false
        loadNextPage()
    }

    /** Loads the next page unless one is loading or the last one came. */
    fun loadNextPage() {
        if (loading || lastPage) return
        if (!connectivity.isConnected(context)) {
            view.hideLoading()
            view.showErrorView(noConnection = true)
            return
        }
        loading = true
        view.showLoading()
        pageTask = runTask(
            { loadPage(page + 1, PAGE_LIMIT) },
            onSuccess = { items ->
                loading = false
                page++
                lastPage = items.size < PAGE_LIMIT
                issues.addAll(items)
                view.hideLoading()
                if (issues.isEmpty()) view.showEmptyView() else view.showIssues(issues.toList())
            },
            onError = {
                loading = false
                view.hideLoading()
                view.showErrorView(noConnection = false)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /** One page of this list; the list screens that read other sources override it. */
    protected open suspend fun loadPage(page: Int, pageLimit: Int): List<IssueView> =
        interactor.getIssueList(listId, listType, page, pageLimit, sortBy, userId)

    open fun onIssueClicked(view: View, issue: IssueView, position: Int) {
        analytics.trackClickIssue(
            listId, issue.publicationId.toString(), issue.issueId.toString(), position.toString(),
            listType, title, null
        )
        issueNavigator.navigateToIssueDetail(issue, view, sourceScreen)
    }

    /** A long press shows the issue's cover full screen. */
    fun onIssueLongClicked(view: View, issue: IssueView) =
        issueNavigator.navigateToIssueCover(view, issue.publicationName ?: "", issue.coverImage ?: "")

    /** The empty list's button leads to the shop. */
    fun onGoToShop() = homeNavigator.navigateToTab(HomeNavigator.Tab.HomeRoute())

    companion object {
        const val PAGE_LIMIT = 20
    }
}
