/*
 * View contract for publication search results, typed to IssueView, plus a showArticles hook.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import com.calnovo.app.issue.entitlements.model.IssueView

interface SearchPublicationsView : SearchResultsView<IssueView> {

    fun showArticles()
}
