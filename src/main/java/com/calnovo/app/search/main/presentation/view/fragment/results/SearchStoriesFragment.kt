/*
 * Shows story search results in a grid whose column count comes from a resource. Its adapter is
 * created on first request and reused afterwards. Item clicks and save toggles go to the injected
 * presenter with analytics labels, and data changes, errors and title updates go to an optional
 * StoriesCallback. On create it may subscribe to saved-article events so that a save made
 * elsewhere re-runs the current search.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.story2.StoryView
import com.calnovo.app.search.main.presentation.view.adapter.BaseSearchAdapter as SearchBaseListAdapter
import com.calnovo.app.search.main.presentation.view.adapter.SearchMixedAdapter as StoriesAdapter
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import app.databinding.SearchResultBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources.IntegerIds
import app.resources.StringIds

class SearchStoriesFragment : SearchResultsBaseFragment() {

    @Inject
    override lateinit var presenter: BaseSearchResultsPresenter

    @Inject
    lateinit var eventManager: EventManager

    /**
     * Set by the host; while it is null, the notify and title lambdas below do nothing.
     */
    var storiesCallback: StoriesCallback? = null

    override val columns: Int
        get() = resources.getInteger(IntegerIds.stories_columns)

    override fun getAdapter(
        dataSetList: List<StoryView>
    ): SearchBaseListAdapter<StoryView> {
        // The adapter is built only once, with the first dataset; later calls return that instance
        // and ignore dataSetList, and activity!! throws if the fragment is not attached.
        if (adapter == null) {
            adapter = StoriesAdapter(activity!!, dataSetList, this)
        }
        return adapter as SearchBaseListAdapter<StoryView>
    }

    override fun attachBinding(
        list: MutableList<SearchResultBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        list.add(SearchResultBinding.inflate(layoutInflater, container, attachToParent))
    }

    /**
     * The getter makes a new lambda on each read, and storiesCallback is read only when the lambda
     * runs, so a callback set later is still reached.
     */
    override val notifyDataChanged: () -> Unit
        get() = {
            storiesCallback?.notifyDataChanged()
        }

    override val notifyError: () -> Unit
        get() = {
            storiesCallback?.showError()
        }

    override val titleLoadingResId = StringIds.search_results_stories_loading

    override val titleResultsResId = StringIds.search_results_stories

    override val titleUpdated: (String) -> Unit
        get() = { title: String ->
            storiesCallback?.onStoriesTitleUpdated(title)
        }

    override var paginationEnabled = true

    override fun onClickSaveArticle(uniqueArticleId: String, save: Boolean) {
        presenter.onClickSaveArticle(uniqueArticleId, save)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSubscribeSavedArticlesEvent()
    }

    // Re-runs the current search when an article is saved outside of the search screen
    private fun onSubscribeSavedArticlesEvent() {
        // The flag is read once at creation; if it is false, no subscription is made and it is not
        // checked again.
        if (!presenter.hasSavedArticles) {
            return
        }

        lifecycleScope.launch {
            eventManager.subscribe(Event.SavedArticleEvent::class.java) {
                // Events that arrive while no query is set are ignored; otherwise the search
                // re-runs with false as its second argument.
                if (it.sourceScreen != "Search" &&
                    !presenter.currentSearchString.isNullOrEmpty()
                ) {
                    performSearch(presenter.currentSearchString!!, false)
                }
            }
        }
    }

    override fun onClick(view: View, item: StoryView, position: Int) {
        presenter.articleClicked(
            item,
            getString(StringIds.an_value_open_issue_profile_source_screen_article_search),
            position,
            getString(StringIds.an_value_article)
        )
    }

    /**
     * Host-side callback that adds the stories title update to the base results callback.
     */
    interface StoriesCallback : SearchItemsBaseFragment.ResultsCallback {
        fun onStoriesTitleUpdated(title: String)
        override fun notifyDataChanged()
        override fun showError()
    }

}
