/*
 * Runs a search screen that shows publication and story results as pages of child fragments in a
 * tabbed pager. A query arrives from the fragment arguments, from saved state in
 * onActivityCreated, or again when the connection returns, and always goes through performSearch.
 * performSearch trims and checks the query, copies it into the activity's search view, and logs an
 * analytics event. On the first search it asks the presenter to configure the screen first; after
 * that it hands the query straight to the children. The show* view methods decide which pages
 * exist and rebuild the pager, children report tab titles back through callbacks, and the query,
 * tab and children are saved across recreation.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.databinding.SearchBinding
import app.resources.StringIds
import app.resources2.IdRes
import com.calnovo.app.base.presentation.extension.putFragmentSafe
import com.calnovo.app.search.main.presentation.view.adapter.SearchResultsPagerAdapter
import extensions.hide
import extensions.isGone
import extensions.isVisible
import extensions.show
import javax.inject.Inject
import connectivity.ConnectionListener
import analytics.AnalyticsTracker

internal class SearchResultsFragment : BindingFragment<SearchBinding>(),
    SearchResultsView2,
    SearchPublicationsFragment.PublicationsCallback,
    SearchStoriesFragment.StoriesCallback,
    ConnectionListener {

    @Inject
    public override lateinit var presenter: SearchResultsScreenPresenter

    private var publicationsFragment: SearchPublicationsFragment? = null
    private var storiesFragment: SearchStoriesFragment? = null

    /**
     * True once either child exists. performSearch uses it to choose between configuring the
     * screen first or searching straight away.
     */
    private val screenIsInitialized
        get() = publicationsFragment != null ||
            storiesFragment != null

    private var searchString: String = ""

    /**
     * Reports 0 while the matching child has not been created.
     */
    override val publicationResults: Int
        get() = publicationsFragment?.resultsCount ?: 0

    override val storiesResults: Int
        get() = storiesFragment?.resultsCount ?: 0

    override fun attachBinding(
        list: MutableList<SearchBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list += SearchBinding.inflate(layoutInflater, container, attachToRoot)
    }

    override fun notifyDataChanged() {
        presenter.onResultsShown()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The children are restored before the search reruns, so performSearch finds the screen
        // initialized and skips the presenter. The saved tab is selected only after the pager has
        // been rebuilt. The !! needs the query key that onSaveInstanceState always writes.
        savedInstanceState?.let {
            searchString = it.getString(KEY_SEARCH_QUERY)!!
            publicationsFragment = childFragmentManager.getFragment(
                it,
                KEY_PUBLICATIONS_FRAGMENT
            ) as SearchPublicationsFragment?
            storiesFragment = childFragmentManager.getFragment(
                it,
                KEY_STORIES_FRAGMENT
            ) as SearchStoriesFragment?
            performSearch(searchString)
            binding.viewPager.currentItem = it.getInt(KEY_TAB_POSITION)
        } ?: run {
            // On a fresh start the query argument is required: if it is missing, the cast of null
            // throws.
            val searchQuery = arguments?.getString(KEY_SEARCH_QUERY) as String
            performSearch(searchQuery)
        }
    }

    /**
     * Reruns the last query that passed the length check in performSearch.
     */
    override fun onConnectionAvailable() {
        performSearch(searchString)
    }

    override fun onConnectionLost() {}

    override fun onPublicationsTitleUpdated(title: String) {
        // getTabAt returns null when fewer tabs exist, and in that case the title is simply not
        // set.
        binding.tabLayout.getTabAt(0)?.text = title
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB_POSITION, binding.viewPager.currentItem)
        outState.putString(KEY_SEARCH_QUERY, searchString)
        childFragmentManager.putFragmentSafe(
            outState,
            KEY_PUBLICATIONS_FRAGMENT,
            publicationsFragment
        )
        childFragmentManager.putFragmentSafe(
            outState,
            KEY_STORIES_FRAGMENT,
            storiesFragment
        )
    }

    override fun onStoriesTitleUpdated(title: String) {
        binding.tabLayout.getTabAt(1)?.text = title
    }

    /**
     * The search container is shown even when the query is then rejected.
     */
    fun performSearch(searchQuery: String?) {
        with(binding.searchContainer) { show() }

        // A query under two characters after trimming, such as " a ", is ignored. The previous
        // searchString and children stay as they are.
        if (searchQuery == null || searchQuery.trim().length < 2) return

        activity?.let {
            // Passing false only sets the text and does not submit the query again.
            val searchView: SearchView? = it.findViewById<SearchView>(IdRes.top_searchview)
            searchView?.setQuery(searchQuery, false)
        }

        searchString = searchQuery.trim()
        trackActionSearch(searchString)

        // The presenter's callback runs the search once the screen has been configured, which
        // normally creates the children.
        if (!screenIsInitialized) {
            presenter.configureScreen {
                sendSearchQueryToChildren(searchString)
            }
        } else {
            sendSearchQueryToChildren(searchString)
        }
    }

    override fun showAllScreens() {
        showResultsViewPager(true, true)
    }

    override fun showArticles() {
        binding.viewPager.setCurrentItem(1)
    }

    override fun showError() {
        showNoResultsFound()
    }

    /**
     * The check on visibility makes repeated calls do nothing. Swiping is locked together with
     * hiding the tabs.
     */
    override fun showNoResultsFound() {
        withBinding {
            tabLayout.apply {
                if (isVisible()) {
                    hide()
                    this@withBinding.viewPager.setSwipeable(false)
                }
            }
        }
    }

    override fun showOnlyArticles() {
        showResultsViewPager(false, true)
    }

    override fun showOnlyPublications() {
        showResultsViewPager(true, false)
    }

    override fun showResultsFound() {
        withBinding {
            tabLayout.apply {
                if (isGone()) {
                    show()
                    this@withBinding.viewPager.setSwipeable(true)
                }
            }
        }
    }

    /**
     * Only changes the arguments read on a fresh start. It does not run a search.
     */
    fun updateSearchQuery(searchQuery: String) {
        arguments?.putString(KEY_SEARCH_QUERY, searchQuery)
    }

    private fun sendSearchQueryToChildren(searchQuery: String) {
        // The pager is rebuilt first: rebuilding it re-adds the tabs, which ends the searches they run.
        showViewPager(publicationsFragment != null, storiesFragment != null)

        publicationsFragment?.performSearch(searchQuery)
        storiesFragment?.performSearch(searchQuery)
    }

    /**
     * Each flag replaces its child with a new instance built for the current searchString, using a
     * loading title. A child whose flag is false keeps any earlier instance.
     */
    private fun showResultsViewPager(showPublications: Boolean, showArticles: Boolean) {
        if (showPublications) {
            publicationsFragment = newInstanceOfSearchPublicationsFragment(
                searchString,
                getString(StringIds.search_results_publications_loading)
            )
        }

        if (showArticles) {
            storiesFragment = newInstanceOfSearchStoriesFragment(
                searchString,
                getString(StringIds.search_results_stories_loading)
            )
        }

        showViewPager(showPublications, showArticles)
    }

    /**
     * Callbacks are set again on every rebuild so that restored children also report back to this
     * fragment.
     */
    private fun showViewPager(showPublications: Boolean, showArticles: Boolean) {

        publicationsFragment?.publicationsCallback = this
        storiesFragment?.storiesCallback = this

        // Pages keep a fixed order, publications then stories. For example, (true, false) gives
        // the single page [publications].
        val adapterList: MutableList<SearchItemsBaseFragment<*>?> = when {
            showPublications && !showArticles -> mutableListOf(publicationsFragment)
            !showPublications && showArticles -> mutableListOf(storiesFragment)
            showPublications && showArticles -> mutableListOf(
                publicationsFragment,
                storiesFragment
            )
            else -> mutableListOf()
        }

        // The tab strip is shown only when there are two pages to switch between.
        binding.tabLayout.visibility = if (adapterList.size > 1) View.VISIBLE else View.GONE

        binding.viewPager.adapter =
            SearchResultsPagerAdapter(childFragmentManager, adapterList.map { it as SearchItemsBaseFragment<*> })
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Sends the trimmed query as the keyword parameter of a search-results event.
     */
    private fun trackActionSearch(searchQuery: String) {
        val tracking = hashMapOf<String, String>(
            getString(StringIds.an_param_keyword) to searchQuery
        )

        AnalyticsTracker.trackEvent(
            getString(StringIds.an_action_search_results),
            tracking
        )
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onActivityCreated. KEY_SEARCH_QUERY is
         * also the argument key.
         */
        private const val KEY_TAB_POSITION = "tab_position"
        private const val KEY_SEARCH_QUERY = "search_query"
        private const val KEY_PUBLICATIONS_FRAGMENT = "publications"
        private const val KEY_STORIES_FRAGMENT = "stories"
    }
}
