/*
 * Builds banner pages for a pager from a FeedItem list that it holds by reference and that the
 * owner refills in place. Each page is inflated on request, shows an image chosen by device type
 * and orientation, and reports taps to the listener. Returning POSITION_NONE makes the pager treat
 * every existing page as outdated when notifyDataSetChanged is called, so pages are rebuilt for
 * the new list.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import common.R as CommonR
import app.databinding.StorefrontBannerPagerItemBinding
import app.story.FeedItem
import utils.load
import androidx.core.net.toUri

class StorefrontBannerAdapter(
    private val context: Context,
    private val mDataset: List<FeedItem>,
    private val mListener: OnBannerClickListener?
) : BasePagerAdapter(context) {
    interface OnBannerClickListener {
        fun onBannerClickedListener(item: FeedItem)
    }

    override fun size(): Int = mDataset.size

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(container: ViewGroup, position: Int): View {
        val binding =
            StorefrontBannerPagerItemBinding
                .inflate(LayoutInflater.from(context), container, false)
        val image = binding.bannerImage
        val item = mDataset[position]
        val isTablet = context.resources.getBoolean(CommonR.bool.is_tablet)
        // Tablets pick between the landscape and portrait image by the current orientation, and
        // phones use imageMobile in both cases.
        val landscapeImageUrl = if (isTablet) item.imageTabletLandscape else item.imageMobile
        val portraitImageUrl = if (isTablet) item.imageTabletPortrait else item.imageMobile
        val uri = if (UIUtilsSDK.isLandscape(container.context)) {
            landscapeImageUrl?.toUri()
        } else {
            portraitImageUrl?.toUri()
        }
        // When the chosen URL is null, no image is loaded.
        uri?.let { image.load(it) }
        binding.root.setOnClickListener { mListener?.onBannerClickedListener(item) }
        // The accessibility description is set only when the item has a title.
        item.title?.let { binding.root.contentDescription = context.getString(R.string.a11y_storefront_banner, it) }

        return binding.root
    }
}
