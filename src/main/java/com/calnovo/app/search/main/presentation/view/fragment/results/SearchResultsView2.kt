package com.calnovo.app.search.main.presentation.view.fragment.results

/** The search results screen: which result tabs show, and whether anything was found. */
interface SearchResultsView2 {
    val publicationResults: Int

    val storiesResults: Int

    fun showAllScreens()

    fun showOnlyPublications()

    fun showOnlyArticles()

    fun showNoResultsFound()

    fun showResultsFound()
}
