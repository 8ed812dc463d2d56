/*
 * Publication search results: supplies the IssueView adapter, column count, title strings and
 * notification lambdas that the results base needs, with pagination turned off. Title changes,
 * data changes, errors and requests to show articles go to an optional PublicationsCallback, and
 * clicks go to the presenter with analytics labels.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.search.main.presentation.view.adapter.BaseSearchAdapter as SearchBaseListAdapter
import com.calnovo.app.search.main.presentation.view.adapter.SearchIssueAdapter as SearchPublicationsAdapter
import app.databinding.SearchResultBinding
import com.calnovo.app.issue.entitlements.model.IssueView
import resources.R

class SearchPublicationsFragment : SearchIssuesBaseFragment(), SearchPublicationsView {

    /**
     * While this is null, title updates, notifications and errors are dropped.
     */
    var publicationsCallback: PublicationsCallback? = null

    /**
     * Read on each access, so a configuration change can yield a different column count.
     */
    override val columns: Int
        get() = resources.getInteger(R.integer.issues_columns)

    override val titleLoadingResId = R.string.search_results_publications_loading
    override val titleResultsResId = R.string.search_results_publications

    override val titleUpdated: (String) -> Unit = {
        publicationsCallback?.onPublicationsTitleUpdated(it)
    }

    override val notifyDataChanged: () -> Unit = {
        publicationsCallback?.notifyDataChanged()
    }

    override val notifyError: () -> Unit = {
        publicationsCallback?.showError()
    }

    override var paginationEnabled: Boolean = false

    interface PublicationsCallback : SearchItemsBaseFragment.ResultsCallback {
        fun showArticles()

        fun onPublicationsTitleUpdated(title: String)
    }

    override fun onClick(view: View, item: IssueView, position: Int) {
        val issueClickSource = getString(R.string.an_value_open_issue_profile_source_screen_publication_search)
        val contentTypeItem = getString(R.string.an_value_publication)
        presenter.publicationClicked(view, item, issueClickSource, position, contentTypeItem)
    }

    override fun showArticles() {
        publicationsCallback?.showArticles()
    }

    /**
     * Inflates a fresh results binding and hands it over by appending it to the given list.
     */
    override fun attachBinding(
        list: MutableList<SearchResultBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        val binding = SearchResultBinding.inflate(layoutInflater, container, attachToParent)
        list.add(binding)
    }

    /**
     * Builds the adapter on the first call only; later calls return the cached instance and ignore
     * their argument. The first call needs a context.
     */
    override fun getAdapter(dataSetList: List<IssueView>): SearchBaseListAdapter<IssueView> {
        if (adapter == null) {
            adapter = SearchPublicationsAdapter(context!!, dataSetList, this)
        }
        return adapter as SearchBaseListAdapter<IssueView>
    }
}
