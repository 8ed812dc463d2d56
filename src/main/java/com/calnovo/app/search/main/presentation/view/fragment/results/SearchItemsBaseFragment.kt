/*
 * Shows search results of type T in a staggered grid and turns presenter callbacks into list,
 * title and empty or error states. The presenter calls showSearchResults, which merges a page into
 * dataSetList, switches between the grid and the empty view, and sends a title through the
 * subclass's titleUpdated lambda. Network and unexpected errors clear the list and show a retry
 * view that reruns performSearch with the query stored by updateArguments. Subclasses supply the
 * adapter, column count, title strings and notification lambdas. onViewCreated must resolve the
 * title strings before results arrive, and the grid is built later, in onActivityCreated.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnovo.app.base.presentation.fragment.BaseBindingFragment
import com.calnovo.app.search.main.presentation.view.adapter.BaseSearchAdapter as SearchBaseListAdapter
import app.databinding.SearchResultBinding
import app.ui.common.ItemSpacingDecoration
import resources.R
import app.story2.StoryView
import extensions.hide
import extensions.hideLoading
import extensions.show
import extensions.showLoading
import javax.inject.Inject

abstract class SearchItemsBaseFragment<T> : BaseBindingFragment<SearchResultBinding>(),
    SearchResultsView<T>, SearchBaseListAdapter.OnClickItemListener<T> {

    @Inject
    public override lateinit var presenter: BaseSearchResultsPresenter

    /**
     * Owned by this fragment and handed to getAdapter; it is cleared on a new search, on errors
     * and in onDestroy, and appended to for later pages.
     */
    private val dataSetList = mutableListOf<T>()
    protected var adapter: SearchBaseListAdapter<T>? = null
    /**
     * Reads through to the presenter, and reports 0 until the presenter has been injected.
     */
    var resultsCount: Int = 0
        get() = if (::presenter.isInitialized) {
            presenter.resultsCount
        } else 0

    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    private var currentTitleLoading: String = ""
    private var currentTitleResults: String = ""
    var fragmentTitle: String? = null

    protected abstract val titleUpdated: (String) -> Unit
    protected abstract val notifyDataChanged: () -> Unit
    abstract override var paginationEnabled: Boolean
    protected abstract val notifyError: () -> Unit

    protected abstract val columns: Int

    @get:StringRes
    protected abstract val titleResultsResId: Int

    @get:StringRes
    protected abstract val titleLoadingResId: Int

    protected abstract fun getAdapter(dataSetList: List<T>): SearchBaseListAdapter<T>

    /**
     * Comes from the binding, so it is null once the binding is gone; the setter ignores
     * assignments.
     */
    override var emptyView: View?
        get() = unsafeBinding?.searchResultEmptyView?.emptyStateView
        set(_) {}

    interface ResultsCallback {
        fun notifyDataChanged()
        fun showError()
    }

    companion object {
        private const val TITLE_BUNDLE = "title"

        private const val EXTRA_QUERY_SEARCH = "EXTRA_QUERY_SEARCH"
    }

    private fun initializeList() {
        withBinding {
            recyclerView.run {
                staggeredGridLayoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
                layoutManager = staggeredGridLayoutManager
                context?.let { context ->
                    addItemDecoration(ItemSpacingDecoration(context, R.dimen.search_grid_item_margin))
                }
                adapter = getAdapter(dataSetList)
                // The scroll listener is added only when pagination is on, so a fragment that
                // leaves paginationEnabled false never loads further pages on scroll.
                if (paginationEnabled) addOnScrollListener(PaginationScrollListener(this@SearchItemsBaseFragment, staggeredGridLayoutManager))
            }
        }
    }

    private fun removeEmptyState() {
        withBinding { recyclerView.show() }
        emptyView?.hide()
    }

    /**
     * A new search starts from an empty list. The empty state shows only when both the kept list
     * and the new page are empty, so an empty later page keeps the earlier items on screen.
     */
    private fun setData(result: List<T>, isNewSearch: Boolean) {
        if (isNewSearch) {
            dataSetList.clear()
        }
        when {
            dataSetList.isEmpty() && result.isEmpty() -> showEmptyState()
            else -> {
                this.dataSetList.addAll(result)
                removeEmptyState()
            }
        }
        // getAdapter is skipped without a context, but notifyDataChanged below still runs.
        if (context != null) {
            getAdapter(dataSetList).notifyDataSetChanged()
        }
        notifyDataChanged()
    }

    /**
     * Replaces the whole arguments bundle, so only the query survives; the error retry actions
     * read it back.
     */
    fun updateArguments(searchQuery: String) {
        Bundle().apply {
            putString(EXTRA_QUERY_SEARCH, searchQuery)
            arguments = this
        }
    }

    private fun showEmptyState() {
        withBinding {
            titleUpdated(currentTitleLoading)
            showEmptyViewWith(
                title = R.string.no_results_found_title,
                message = R.string.no_results_found_message,
                image = R.drawable.empty_state_search_no_results
            )
            recyclerView.hide()
        }
    }

    override fun showLoading(centered: Boolean) {
        (activity as? AppCompatActivity)?.let {
            it.showLoading(false)
        }
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let {
            it.hideLoading()
        }
    }

    fun performSearch(searchString: String, isNewSearch: Boolean = true) {
        if (::presenter.isInitialized) {
            // The page is reset before every search, so even a call with isNewSearch false asks
            // the presenter for its first page again.
            presenter.resetPage()
            presenter.search(searchString, isNewSearch)
        }
    }

    override val dataset: List<T>
        get() = dataSetList

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializeList()
    }

    /**
     * columns can read a per-configuration resource, so the span count is refreshed on rotation;
     * before initializeList runs there is no manager to update.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::staggeredGridLayoutManager.isInitialized) {
            staggeredGridLayoutManager.spanCount = columns
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            fragmentTitle = savedInstanceState.getString(TITLE_BUNDLE)
        }
    }

    override fun onDestroy() {
        // clearList calls getAdapter, so it must run while the adapter field is still set; nulling
        // it first would let a subclass that builds adapters lazily create a new one here.
        clearList()
        adapter = null
        super.onDestroy()
    }

    override fun onNetworkError() {
        withBinding {
            clearList()
            if (isAdded) {
                recyclerView.hide()
                // If no query was ever stored, the retry searches with an empty string.
                showNetworkErrorView { performSearch(arguments?.getString(EXTRA_QUERY_SEARCH).orEmpty()) }
                notifyError()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TITLE_BUNDLE, fragmentTitle)
    }

    override fun onUnexpectedError() {
        withBinding {
            clearList()
            if (isAdded) {
                recyclerView.hide()
                showUnexpectedErrorView { performSearch(arguments?.getString(EXTRA_QUERY_SEARCH).orEmpty()) }
                notifyError()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentTitleLoading = view.context.getString(titleLoadingResId)
        currentTitleResults = view.context.getString(titleResultsResId)
    }

    override fun hideEmptyView() {
        emptyView?.hide()
        hideErrorView()
    }

    override fun showSearchResults(items: List<T>, isNewSearch: Boolean) {
        withBinding { recyclerView.show() }
        setData(items, isNewSearch)
        // An empty page shows the loading title. Otherwise the results title is formatted with the
        // total kept count, not the page size: 10 earlier items plus a page of 5 with isNewSearch
        // false gives 15.
        val title = when (items.isEmpty()) {
            true -> currentTitleLoading
            false -> String.format(currentTitleResults, dataSetList.size)
        }
        fragmentTitle = title
        titleUpdated(title)
    }

    override fun showSnackbar(@StringRes messageId: Int) {
        showSnackbar(getString(messageId))
    }

    /**
     * Every matching story is replaced with a copy whose saved flag is set, and the adapter is
     * notified once, only if something changed.
     */
    override fun renderSavedArticle(uniqueArticleId: String, isSaved: Boolean) {
        // The items are expected to be stories; they are replaced in place
        val stories = (dataSetList as? MutableList<StoryView>) ?: return
        var hasArticleChanged = false
        stories.forEachIndexed { index, story ->
            if (story.uniqueStoryId == uniqueArticleId) {
                stories[index] = story.copy(isSaved = isSaved)
                hasArticleChanged = true
            }
        }
        if (hasArticleChanged) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Also resets the title to the loading text, so the count shown no longer refers to the
     * cleared items.
     */
    private fun clearList() {
        dataSetList.clear()
        getAdapter(dataSetList).notifyDataSetChanged()
        titleUpdated(currentTitleLoading)
    }
}
