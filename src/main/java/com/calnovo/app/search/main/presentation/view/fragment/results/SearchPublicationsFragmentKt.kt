/*
 * Builds a SearchPublicationsFragment, hands the query to updateArguments and sets its title
 * before returning it.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

fun newInstanceOfSearchPublicationsFragment(
    querySearch: String,
    title: String
) : SearchPublicationsFragment =
        SearchPublicationsFragment().apply {
            updateArguments(querySearch)
            fragmentTitle = title
        }
