/*
 * Adapts the shared issue-list presenter to one category. It sets the sort order when it is
 * created, reports the category screen, and when the user picks a new sort it records the choice,
 * stores it and reloads. The category is identified by listId, which this class reads but never
 * sets.
 */
package categorylist

import android.content.Context
import app.analytics.storefront.StorefrontTracker
import category.CategoryAnalytics
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.main.presentation.IssuesListPresenter
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import connectivity.ConnectivityServiceConnection
import filter.FilterIssuesAnalytics
import navigation.HomeNavigator
import resources.ResourcesRepository

/** A category's publications, alphabetical at first, sorted as the user picks in the sort sheet. */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class CategoryIssueListPresenter(
    view: IssueListContract,
    interactor: CategoryIssueListInteractor,
    issueNavigator: IssueNavigator,
    context: Context,
    homeNavigator: HomeNavigator,
    connectivity: ConnectivityServiceConnection,
    private val filterIssuesAnalytics: FilterIssuesAnalytics,
    private val resourcesRepository: ResourcesRepository,
    private val categoryAnalytics: CategoryAnalytics,
    coroutineDispatchers: CoroutineDispatchers,
    analytics: StorefrontTracker
) : IssuesListPresenter(
    interactor, view, context, issueNavigator, homeNavigator, connectivity, coroutineDispatchers, analytics
) {

    /**
     * Setting the sort at construction means any later load lists alphabetically until
     * onSortSelected changes it.
     */
    init {
        setSortBy(CategoryIssueListInteractor.SORT_ALPHABETICAL)
    }

    /**
     * Reports the category list screen, using listId as the category id.
     */
    fun trackScreen() = categoryAnalytics.trackScreenCategory(listId)

    /** Lists the category again in the sort picked in the sort sheet. */
    fun onSortSelected(sortBy: String) {
        // The sort is tracked first, and setSortBy has to run before loadIssues so that the reload
        // uses the new order.
        categoryAnalytics.trackSortCategory(listId, sortBy)
        setSortBy(sortBy)
        loadIssues()
    }
}
