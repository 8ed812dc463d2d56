/*
 * Builds a SearchStoriesFragment holding the query and the given title.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

fun newInstanceOfSearchStoriesFragment(
    querySearch: String,
    title: String
) = SearchStoriesFragment().apply {
    updateArguments(querySearch)
    fragmentTitle = title
}
