/*
 * Search screen that keeps one child page at a time in a container: categories, results, or none
 * while the empty view shows. A submitted query is trimmed, stored as a recent search and sent to
 * the results page, which is created if another page is showing. While typing, suggestions are
 * refilled from stored queries starting with the text, and picking one submits it. The presenter
 * is asked through shouldShowCategories on first creation, and again when the field is cleared
 * over results.
 */
package com.calnovo.app.search.main.presentation.view.fragment

import android.database.Cursor
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.BaseColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import app.databinding.SearchContainerBinding
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.ViewIds
import app.resources2.IdRes
import com.calnovo.app.search.main.domain.RecentSearchRepository
import com.calnovo.app.search.main.presentation.presenter.SearchPresenter
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.newInstanceOfSearchResultsFragment
import javax.inject.Inject
import androidx.appcompat.widget.SearchView as QueryView

/**
 * The search tab: a search field in the toolbar; before a query the categories grid (or the empty
 * view), after one the results. Submitted queries are kept as recent searches, which the field
 * suggests while typing.
 */
class SearchFragment : Hilt_SearchFragment<SearchContainerBinding>(), SearchView {

    @Inject
    lateinit var injectedPresenter: SearchPresenter

    @Inject
    lateinit var recentSearchRepository: RecentSearchRepository

    /**
     * Exposes the injected presenter under the SearchScreenPresenter type the superclass declares.
     */
    override val presenter: SearchScreenPresenter
        get() = injectedPresenter

    /**
     * Read through the nullable binding so it yields null when no view exists; assignments are
     * ignored.
     */
    override var emptyView: View?
        get() = unsafeBinding?.searchContainerEmptyView?.root
        set(_) {}

    private val queryView: QueryView
        get() = binding.searchToolbar.findViewById<QueryView>(IdRes.top_searchview)!!

    override fun attachBinding(
        bindings: MutableList<SearchContainerBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindings.add(SearchContainerBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupQueryView()
        // Only on a fresh start; after recreation the child page restored by the fragment manager
        // is kept instead of asking again.
        if (savedInstanceState == null) presenter.shouldShowCategories(false)
    }

    private fun setupQueryView() = with(queryView) {
        queryHint = getString(StringIds.search_hint)
        suggestionsAdapter = SimpleCursorAdapter(
            context, android.R.layout.simple_list_item_1, null,
            arrayOf(COLUMN_QUERY), intArrayOf(android.R.id.text1), 0
        )
        setOnQueryTextListener(object : QueryView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // changeCursor closes the previous cursor, so each keystroke replaces the
                // suggestions without keeping the old one open.
                suggestionsAdapter.changeCursor(recentSearches(newText))
                // Clearing the field goes back to the screen before any query.
                if (newText.isEmpty() && currentPage() is SearchResultsFragment) presenter.shouldShowCategories(true)
                return true
            }
        })
        setOnSuggestionListener(object : QueryView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int) = false

            override fun onSuggestionClick(position: Int): Boolean {
                // Reads the query column at the clicked row and submits it, which runs
                // onQueryTextSubmit and so searches that query.
                val cursor = suggestionsAdapter.cursor.apply { moveToPosition(position) }
                setQuery(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_QUERY)), true)
                return true
            }
        })
    }

    /** The recent searches that start with what was typed (all of them for an empty field). */
    private fun recentSearches(typed: String): Cursor =
        MatrixCursor(arrayOf(BaseColumns._ID, COLUMN_QUERY)).apply {
            // Row ids are list positions, newest query first. For example, typing " ne" trims to
            // "ne" and keeps "News" and "network" but not "Tennis".
            recentSearchRepository.getRecentSearches()
                .filter { it.startsWith(typed.trim(), ignoreCase = true) }
                .forEachIndexed { index, query -> addRow(arrayOf(index, query)) }
        }

    /** A blank query does not search. */
    fun search(query: String) {
        val searchQuery = query.trim()
        if (searchQuery.isEmpty()) return
        // Stored before searching, so a repeated query moves to the front of the recent list.
        recentSearchRepository.addRecentSearch(searchQuery)
        val results = currentPage() as? SearchResultsFragment
        // An existing results page reruns with the new query; otherwise a new results page
        // replaces categories or the empty state.
        if (results != null) results.performSearch(searchQuery) else showPage(newInstanceOfSearchResultsFragment(searchQuery))
    }

    override fun showCategories(animate: Boolean) {
        hideErrorView()
        showPage(CategoriesFragment(), animate)
    }

    override fun showEmptyView() {
        // Removes whatever page holds the container before the empty view is shown; with no page
        // this does nothing.
        currentPage()?.let { childFragmentManager.beginTransaction().remove(it).commit() }
        showEmptyViewWith(StringIds.search_title, StringIds.search_message, DrawableIds.empty_state_search_no_results)
    }

    /**
     * Whatever fragment the child manager holds in the container, or null after showEmptyView
     * removed it.
     */
    private fun currentPage(): Fragment? = childFragmentManager.findFragmentById(ViewIds.search_fragment_container)

    private fun showPage(page: Fragment, animate: Boolean = false) {
        // Replace keeps at most one page in the container, and the fade is applied only when
        // asked.
        childFragmentManager.beginTransaction()
            .apply { if (animate) setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out) }
            .replace(ViewIds.search_fragment_container, page)
            .commit()
    }

    companion object {
        const val COLUMN_QUERY = "query"
    }
}
