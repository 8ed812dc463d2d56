/*
 * Drives the search results screen. configureScreen loads the search options through runTask on
 * the injected dispatchers and switches the view to a single results tab or to all tabs.
 * onResultsShown picks the found or not-found state from the result counts the view already holds.
 */
package com.calnovo.app.search.main.presentation.presenter

import com.calnovo.app.search.main.domain.SearchOption
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsScreenPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView2
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SearchResultsPresenter @Inject
constructor(
    private val view: SearchResultsView2,
    private val interactor: SearchResultsInteractor,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter(), SearchResultsScreenPresenter {

    override fun configureScreen(onSuccess: (() -> Unit)?) {
        runTask(
            block = { interactor.getSearchOptions() },
            onSuccess = {
                if (it.size == 1) {
                    // A single publications option shows only publications, and any other single
                    // option shows only articles; an empty list or several options fall through to
                    // showing all screens.
                    if (it[0] == SearchOption.PublicationsOption) {
                        view.showOnlyPublications()
                    } else {
                        view.showOnlyArticles()
                    }
                } else {
                    view.showAllScreens()
                }
                onSuccess?.let { it() }
            },
            coroutineDispatchers = dispatchers
        )
    }

    override fun onResultsShown() {
        // Both counts are read back from the view, so the outcome depends on the totals the view
        // holds when this is called; one non-zero count is enough to show results.
        if (view.publicationResults == 0 && view.storiesResults == 0) {
            view.showNoResultsFound()
        } else {
            view.showResultsFound()
        }
    }

    // The minimum query length is a constant two characters and does not come from the interactor.
    override fun getMinimumSearchLength(): Int {
        return 2
    }
}
