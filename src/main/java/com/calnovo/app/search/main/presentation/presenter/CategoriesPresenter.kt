/*
 * Loads the category list into the view and turns category taps into navigation to that category's
 * issue list. loadCategories shows the loader, then runs the interactor call through runTask with
 * the injected dispatchers. On success it renders the categories, and on error it picks a network
 * or generic error; both callbacks then hide the loader. clickOnCategoryItem records analytics
 * before it navigates.
 */
package com.calnovo.app.search.main.presentation.presenter

import android.view.View
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesPresenterContract
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject
import categoryanalytics.AccessSubscriptionNavigator

class CategoriesPresenter @Inject constructor(
    private val view: CategoriesView,
    private val categoriesInteractor: CategoriesInteractor,
    private val issueListNavigator: IssueListNavigator,
    private val categoryAnalytics: AccessSubscriptionNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), CategoriesPresenterContract {

    /**
     * The tapped view is forwarded to the navigator together with the id and title, and tracking
     * happens before navigation starts.
     */
    override fun clickOnCategoryItem(
        view: View,
        categoryId: Int,
        categoryTitle: String
    ) {
        categoryAnalytics.trackCategoryCardCLick(categoryId)
        issueListNavigator.navigateToCategoryIssueList(
            categoryId,
            categoryTitle,
            view = view
        )
    }

    override fun loadCategories() {
        view.showLoadingCategories()
        // Each callback hides the loader only after rendering its outcome, so the loading state
        // ends whichever way the task finishes.
        runTask(
            block = {
                categoriesInteractor.getCategories()
            },
            onSuccess = { categories ->
                view.showCategories(categories)
                view.hideLoadingCategories()
            },
            onError = { error ->
                if (error.isNetworkError()) {
                    // Network failures get their own view callback, and every other error falls
                    // through to the unexpected-error path.
                    view.onNetworkCategoriesError()
                } else {
                    view.onUnexpectedCategoriesError()
                }
                view.hideLoadingCategories()
            },
            coroutineDispatchers = coroutineDispatchers)
    }
}
