/*
 * Extends the shared issue-list presenter with filtering. filterOptions holds the filters last
 * applied, and loadPage sends them, with listId and the current sort, to the filterable interactor
 * for every page. A filter change, from the dialog or from the empty view's clear button, is
 * tracked, stored, and then triggers loadIssues, so the list reloads under the new filters.
 */
package com.calnovo.app.issue.campaign.presentation

import android.content.Context
import app.analytics.storefront.StorefrontTracker
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.main.presentation.IssuesListPresenter
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import connectivity.ConnectivityServiceConnection
import filter.FilterIssuesAnalytics
import navigation.HomeNavigator
import resources.ResourcesRepository

/** A campaign's publications, narrowed by the filters applied in the filter dialog. */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class CampaignIssueListPresenter(
    view: IssueListContract,
    private val interactor: FilterableIssueListInteractor,
    context: Context,
    issueNavigator: IssueNavigator,
    homeNavigator: HomeNavigator,
    connectivity: ConnectivityServiceConnection,
    private val filterIssuesAnalytics: FilterIssuesAnalytics,
    private val resourcesRepository: ResourcesRepository,
    coroutineDispatchers: CoroutineDispatchers,
    analytics: StorefrontTracker
) : IssuesListPresenter(
    interactor, view, context, issueNavigator, homeNavigator, connectivity, coroutineDispatchers, analytics
), OnFilterChangedListener {

    /** The filters applied; none at first. */
    var filterOptions: List<FilterOption> = emptyList()
        /**
         * Only onFilterChanged writes it. The activity reads it for the dialog's preset and for
         * the empty view.
         */
        private set

    fun trackScreen() = analytics.trackScreenCampaign(title, listId)

    /**
     * Filters are read on each call, so pages loaded after a change use the new filters.
     */
    override suspend fun loadPage(page: Int, pageLimit: Int): List<IssueView> =
        interactor.getIssueList(listId, filterOptions, page, pageLimit, currentSort())

    override fun onFilterChanged(filterOptions: List<FilterOption>) {
        // Tracked before storing, even for an empty list, as with the clear button's call.
        filterIssuesAnalytics.trackApplyFilters(listId, filterOptions)
        this.filterOptions = filterOptions
        loadIssues()
    }
}
