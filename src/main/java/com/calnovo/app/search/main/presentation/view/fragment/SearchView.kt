package com.calnovo.app.search.main.presentation.view.fragment

/** The search screen before a query: the categories grid or the empty view. */
interface SearchView {
    fun showCategories(animate: Boolean)

    fun showEmptyView()
}
