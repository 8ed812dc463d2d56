/*
 * Holds the bundle keys and tab positions for search results, and builds a SearchResultsFragment
 * whose arguments carry only the query under ARG_SEARCH_QUERY.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.os.Bundle

const val ARG_SEARCH_QUERY = "search_query"

private const val KEY_PUBLICATIONS = "publications"
private const val KEY_STORIES = "stories"
private const val KEY_VISIBLE_TAB_POSITION = "tab_position"

private const val PUBLICATIONS_POSITION = 0
private const val STORIES_POSITION = 1

internal fun newInstanceOfSearchResultsFragment(searchQuery: String): SearchResultsFragment =
    SearchResultsFragment().apply {
        arguments = Bundle().apply {
            putString(ARG_SEARCH_QUERY, searchQuery)
        }
    }
