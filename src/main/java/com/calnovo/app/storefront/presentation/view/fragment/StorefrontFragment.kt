/*
 * Drives the shop tab's view for StorefrontViewActions. onViewCreated sets up the list, the
 * shimmer and the listeners, then asks the presenter for the storefront. The storefront is also
 * reloaded on pull to refresh, on each SavedArticleEvent and from the error views' retry. The
 * presenter answers with showLoading and then either showStorefront or one of the error calls,
 * each of which first ends the loading state. Clicks from the adapters are forwarded to the
 * presenter, sometimes dropping arguments it does not take.
 */
package com.calnovo.app.storefront.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StorefrontBinding
import app.model.Category
import app.story.FeedItem
import base.BaseRecyclerItem
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontBannerAdapter
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontCategoryAdapter
import com.calnovo.app.storefront.presentation.view.components.HorizontalIssuesShimmer
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.styles.setThemedContent
import contract.StorefrontView
import contract.StorefrontViewActions
import extensions.gone
import extensions.visible
import items.ListItem
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The shop tab: the newsstand's storefront (banners, categories and titled lists) from the backend,
 * pulled to refresh; saved articles changed elsewhere refresh it too.
 */
class StorefrontFragment : Hilt_StorefrontFragment<StorefrontBinding>(), StorefrontView,
    BaseTitledRecyclerView.OnViewAllClickedListener, ContentListAdapter.OnClickItemListener,
    StorefrontBannerAdapter.OnBannerClickListener, StorefrontCategoryAdapter.OnCategoryClickListener {

    @Inject
    override lateinit var presenter: StorefrontViewActions

    @Inject
    lateinit var eventManager: EventManager

    override fun attachBinding(
        bindings: MutableList<StorefrontBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindings.add(StorefrontBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = binding.storefrontEmptyView.root
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The shimmer is a Compose row of issue placeholders sized by the activity's window size
        // class.
        binding.shimmerView.setThemedContent { HorizontalIssuesShimmer(rememberWindowSizeClass(requireActivity())) }
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadStorefront() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every SavedArticleEvent triggers a full storefront reload, not just an update of the
            // changed item.
            eventManager.subscribe(Event.SavedArticleEvent::class.java) { presenter.loadStorefront() }
        }
        presenter.loadStorefront()
    }

    override fun onDestroyView() {
        // The presenter's tasks end with the screen: their answers would reach a view that is gone.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showLoading() {
        hideErrorView()
        // During a pull to refresh the refresh spinner already shows progress, so the shimmer is
        // shown only for other loads.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.shimmerView.visible()
    }

    override fun showStorefront(items: List<ListItem>) {
        stopLoading()
        // Each load replaces the old adapter with a new one, fed a copy of the items, and this
        // fragment fills the adapter's four remaining parameters.
        binding.recyclerView.adapter = StorefrontAdapter(requireContext(), ArrayList(items), this, this, this, this)
    }

    override fun showNetworkError() {
        stopLoading()
        // The error view's retry runs the same load as the first showing.
        showNetworkErrorView { presenter.loadStorefront() }
    }

    override fun showUnexpectedError() {
        stopLoading()
        showUnexpectedErrorView { presenter.loadStorefront() }
    }

    override fun showMessage(stringId: Int) = showSnackbar(getString(stringId))

    /**
     * Called first by every result path, so neither the shimmer nor the refresh spinner outlives a
     * load.
     */
    private fun stopLoading() {
        binding.shimmerView.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onClickRecyclerItem(
        view: View,
        item: BaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) = presenter.onItemClicked(view, item, listCode, position, type, title)

    override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) =
        presenter.onViewAllClicked(code, listTitle, listType, position)

    override fun onBannerClickedListener(item: FeedItem) = presenter.onBannerClicked(item)

    /**
     * The click position is not passed on; the presenter gets only the category.
     */
    override fun onCategoryClickedListener(item: Category, position: Int) = presenter.onCategoryClicked(item)

    /**
     * Only the story id and the saved state reach the presenter; the issue and publication ids are
     * dropped.
     */
    override fun onClickSaveArticle(issueId: Int, publicationId: Int, uniqueStoryId: String, isSaved: Boolean) =
        presenter.onSaveArticleClicked(uniqueStoryId, isSaved)
}
