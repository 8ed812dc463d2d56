package com.calnovo.app.search.main.presentation.view.fragment.results

import issue.IssueView

/**
 * Publication results view; showArticles is its only addition.
 */
interface SearchPublicationsView : SearchResultsView<IssueView> {

    fun showArticles()
}
