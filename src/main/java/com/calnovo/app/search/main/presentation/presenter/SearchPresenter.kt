/*
 * Picks what the search screen shows: when the interactor says categories should be shown, the
 * view shows them, passing the animate flag straight through; otherwise the view shows its empty
 * state.
 */
package com.calnovo.app.search.main.presentation.presenter

import com.calnovo.app.search.main.domain.SearchInteractor
import com.calnovo.app.search.main.presentation.view.fragment.SearchScreenPresenter
import com.calnovo.app.search.main.presentation.view.fragment.SearchView
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SearchPresenter @Inject
constructor(
    private val view: SearchView,
    private val searchInteractor: SearchInteractor
) : BasePresenter(), SearchScreenPresenter {
    override fun shouldShowCategories(animate: Boolean) {
        if (searchInteractor.shouldShowCategories()) {
            view.showCategories(animate)
        } else {
            view.showEmptyView()
        }
    }
}
