/*
 * Shows categories in a grid with pull-to-refresh, asking the presenter to load them when the view
 * is created, on refresh, on any retry and when the connection returns. Every load goes through
 * loadCategories, which first clears any error view. The presenter answers through the
 * CategoriesView methods, which toggle the spinner, fill the adapter or report a failure. A
 * failure replaces an empty grid with a full error view, but leaves items already shown in place
 * and offers a snackbar retry.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.issue.main.presentation.view.NpaGridLayoutManager
import com.calnovo.app.search.category.presentation.adapter.CategoriesRecyclerAdapter
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter
import connectivity.ConnectionListener
import app.databinding.FragmentCategoriesBinding
import app.ui.common.ItemSpacingDecoration
import app.resources2.DimenIds
import app.model.Category
import app.resources.ColorIds
import app.resources.IntegerIds
import common.CommonStringResources
import javax.inject.Inject

class CategoriesFragment : BaseCategoriesFragment<FragmentCategoriesBinding>(), CategoriesView, ConnectionListener {

    @Inject
    lateinit var injectedPresenter: CategoriesPresenter

    private var categoriesAdapter: CategoriesRecyclerAdapter? = null

    private val categoriesDataSet = ArrayList<Category>()

    private var npaGridLayoutManager: NpaGridLayoutManager? = null

    private var categoriesItem: MenuItem? = null

    override fun attachBinding(
        list: MutableList<FragmentCategoriesBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        // Adds exactly one binding, inflated with the given container and attach flag.
        list.add(FragmentCategoriesBinding.inflate(layoutInflater, container, attachToParent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setColorSchemeResources(ColorIds.primaryColor)
        // Pull-to-refresh reuses the same load path as creation and retry.
        binding.swipeRefresh.setOnRefreshListener { loadCategories() }
        // The adapter is set up before the first load so that showCategories has something to
        // fill.
        setAdapters()
        loadCategories()
    }

    private fun loadCategories() {
        hideErrorView()
        presenter.loadCategories()
    }

    private fun setAdapters() {
        // The column count comes from a resource, so it can differ between configurations.
        npaGridLayoutManager = NpaGridLayoutManager(activity, getResources().getInteger(IntegerIds.categories_columns))
        binding.recyclerView.layoutManager = npaGridLayoutManager
        // With no activity attached, no decoration or adapter is set, categoriesAdapter stays null
        // and later data updates are skipped.
        activity?.let {
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration(it, DimenIds.grid_item_margin))
            // A click passes the item view plus the category's id and name to the presenter.
            categoriesAdapter = CategoriesRecyclerAdapter(it) { view, category ->
                presenter.clickOnCategoryItem(view, category.id, category.name)
            }
            binding.recyclerView.adapter = categoriesAdapter
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the resource column count to the existing manager instead of rebuilding the
        // grid.
        npaGridLayoutManager?.setSpanCount(getResources().getInteger(IntegerIds.categories_columns))
    }

    override fun onConnectionAvailable() {
        loadCategories()
    }

    /**
     * Nothing is done on loss, because onConnectionAvailable reloads when the network returns.
     */
    override fun onConnectionLost() {
        // No-op
    }

    override fun showLoadingCategories() {
        // Uses the nullable binding so the call does nothing when it is null, and only starts the
        // spinner if it is not already running.
        val unsafeBinding = unsafeBinding
        if (unsafeBinding != null &&
            unsafeBinding.swipeRefresh != null &&
            !unsafeBinding.swipeRefresh.isRefreshing()
        ) {
            unsafeBinding.swipeRefresh.isRefreshing = true
        }
    }

    override fun hideLoadingCategories() {
        // Same guard as showLoadingCategories, stopping the spinner only while it runs.
        val unsafeBinding = unsafeBinding
        if (unsafeBinding != null &&
            unsafeBinding.swipeRefresh != null &&
            unsafeBinding.swipeRefresh.isRefreshing()
        ) {
            unsafeBinding.swipeRefresh.isRefreshing = false
        }
    }

    override fun showCategories(categories: List<Category>) {
        hideErrorView()
        // An empty list is reported as an unexpected error, not shown as an empty grid.
        if (!categories.isEmpty()) {
            // Replaces the local copy, so repeated loads never accumulate duplicates.
            categoriesDataSet.clear()
            categoriesDataSet.addAll(categories)
            categoriesItem?.let {
                it.isVisible = false
            }
            categoriesAdapter?.setDataSet(categories)
            // Replays the layout animation for the newly set items.
            binding.recyclerView.scheduleLayoutAnimation()
        } else {
            onUnexpectedCategoriesError()
        }
    }

    override fun onUnexpectedCategoriesError() {
        // The isAdded check skips the error handling once the fragment is detached, since
        // getString needs a context.
        if (isAdded()) {
            // Zero children means nothing is on screen, so a full error view with retry is shown;
            // otherwise the current items stay and a snackbar offers retry.
            if (binding.recyclerView.childCount == 0) {
                showUnexpectedErrorView(View.OnClickListener { loadCategories() })
            } else {
                showSnackbar(
                    getString(CommonStringResources.unexpected_error),
                    getString(CommonStringResources.retry),
                    { loadCategories() }
                )
            }
        }
    }

    override fun onNetworkCategoriesError() {
        if (isAdded()) {
            if (binding.recyclerView.childCount == 0) {
                showNetworkErrorView(View.OnClickListener { loadCategories() })
            } else {
                showSnackbar(
                    getString(CommonStringResources.network_error),
                    getString(CommonStringResources.retry),
                    { loadCategories() }
                )
            }
        }
    }

    /**
     * Backed by the lateinit field, so reading it before injection throws.
     */
    override val presenter: CategoriesPresenter
        get() = injectedPresenter

    /**
     * Always returns the layout's empty view; assignments are ignored.
     */
    override var emptyView: View?
        get() = binding.emptyLayout.emptyView
        set(value) {
            // No-op
        }
}
