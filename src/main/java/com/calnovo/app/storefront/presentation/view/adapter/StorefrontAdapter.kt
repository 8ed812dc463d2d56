/*
 * Drives the storefront's vertical list of sections from one list of ListItem, using three holder
 * layouts chosen by each item's class: a banner pager, a category row, or a titled list.
 * getItemViewType turns the item into a number, onCreateViewHolder inflates by that number, and
 * onBindViewHolder reads it again to pick a setup method. The banner and category rows each keep
 * an inner adapter in a field, plus the mutable list that adapter was built on, so a later bind
 * clears and refills that list instead of building a new adapter. The click listeners passed in
 * are handed on to the inner adapters and list views.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import app.databinding.StorefrontBannerViewHolderBinding
import app.databinding.StorefrontCategoryViewHolderBinding
import app.databinding.StorefrontListViewHolderBinding
import issue.IssueListView
import items.IssueList
import items.ListItem
import app.story.CategoryList
import app.story.FeedItem
import app.story.StorefrontBanners
import storefront.RecommendationList as StorefrontItemType4
import app.story.StoryList
import app.home.viewholder.BannerViewHolder
import app.home.viewholder.ItemViewHolder
import app.home.viewholder.RecyclerViewHolder

class StorefrontAdapter(
    val context: Context,
    private val mDataset: ArrayList<ListItem>,
    private val onViewAllClickedListener: BaseTitledRecyclerView.OnViewAllClickedListener,
    private val onClickedListener: ContentListAdapter.OnClickItemListener,
    private val onBannerClickedListener: StorefrontBannerAdapter.OnBannerClickListener,
    private val onCategoryClickedListener: StorefrontCategoryAdapter.OnCategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseTitledRecyclerView.OnViewAllClickedListener {

    private var pagerAdapter: StorefrontBannerAdapter? = null
    private var categoryAdapter: StorefrontCategoryAdapter? = null
    /**
     * Same list object given to pagerAdapter; refilling it and then notifying the adapter is how
     * new banners reach the pager.
     */
    private var pagerDataset: MutableList<FeedItem>? = null
    private var categoriesDataset: MutableList<Category>? = null

    // View types: 2 is the banner pager, 6 the category row, all others are titled lists
    override fun getItemViewType(position: Int): Int {
        // Items of any other class get the default type 0, so types 0, 1, 4 and unmatched items
        // all use the titled-list layout; for example, a StoryList gives 1, which inflates the
        // list layout and is later cast to IssueList.
        return when (mDataset[position]) {
            is IssueListView -> 0
            is StoryList -> 1
            is StorefrontBanners -> 2
            is CategoryList -> 6
            is StorefrontItemType4 -> 4
            else -> super.getItemViewType(position)
        }
    }
    override fun getItemCount(): Int = mDataset.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> BannerViewHolder(
                StorefrontBannerViewHolderBinding.inflate(layoutInflater, parent, false)
            )
            6 -> RecyclerViewHolder(
                StorefrontCategoryViewHolderBinding.inflate(layoutInflater, parent, false)
            )
            else -> ItemViewHolder(
                StorefrontListViewHolderBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item that is not a banner set or a category list must be an IssueList, since that
        // cast is unchecked.
        when (val itemViewType = getItemViewType(position)) {
            2 ->
                setupBanners(
                    holder as? BannerViewHolder,
                    mDataset[position] as StorefrontBanners
                )
            6 -> setupCategories(holder as? RecyclerViewHolder, mDataset[position] as CategoryList)
            else -> setupStorefrontList(
                holder as? ItemViewHolder,
                mDataset[position] as IssueList,
                itemViewType
            )
        }
    }

    /**
     * Does nothing when called on this adapter; the titled lists get the listener passed to the
     * constructor instead.
     */
    override fun onViewAllClicked(
        code: String,
        listTitle: String,
        listType: String,
        listTypeId: Int
    ) {
    }

    /**
     * Points both banner fields at new objects, and only the pager in this holder receives the new
     * adapter.
     */
    private fun initBannerPager(holder: BannerViewHolder?) {
        pagerDataset = ArrayList()
        pagerAdapter = StorefrontBannerAdapter(context, pagerDataset!!, onBannerClickedListener)
        holder?.autoScrollViewPager?.offscreenPageLimit = 0
        holder?.autoScrollViewPager?.adapter = pagerAdapter
    }

    private fun initCategoryPager(holder: RecyclerViewHolder?) {
        categoriesDataset = ArrayList()
        categoryAdapter = StorefrontCategoryAdapter(context, categoriesDataset!!, onCategoryClickedListener)

        holder?.recyclerView?.adapter = categoryAdapter
    }

    private fun setupBanners(holder: BannerViewHolder?, banners: StorefrontBanners) {
        // A recycled holder keeps its adapter, so a new one is built only when the holder lacks the
        // current adapter, and later binds refill the same list.
        if (holder?.autoScrollViewPager?.adapter == null ||
            holder?.autoScrollViewPager?.adapter !== pagerAdapter
        ) {
            initBannerPager(holder)
        }
        // Clearing and refilling in place keeps the adapter's list reference valid; banners!!
        // throws if the banner list is null.
        pagerDataset?.clear()
        pagerDataset?.addAll(banners.banners!!)
        pagerAdapter?.notifyDataSetChanged()
        // Jumps to the first page without animation, so a recycled pager does not keep the
        // previous page position.
        holder?.autoScrollViewPager?.setCurrentItem(0, false)
    }

    private fun setupCategories(holder: RecyclerViewHolder?, categories: CategoryList) {
        // Unlike setupBanners, this checks only for a missing adapter, so a holder that already
        // has one is refilled through whatever categoriesDataset currently refers to.
        if (holder?.recyclerView?.adapter == null) {
            initCategoryPager(holder)
        }
        categoriesDataset?.clear()
        categoriesDataset?.addAll(categories.categories!!)
        categoryAdapter?.notifyDataSetChanged()
    }

    private fun setupStorefrontList(holder: ItemViewHolder?, list: IssueList, viewType: Int) {
        holder?.binding?.list?.setTitle(list.name)
        holder?.binding?.list?.setOnItemClickListener(onClickedListener)
        holder?.binding?.list?.setOnViewAllClickedListener(onViewAllClickedListener)
        // The view type is passed on, so the titled list can differ for type 0, 1 or 4.
        holder?.binding?.list?.updateDataset(list, viewType)
    }
}
