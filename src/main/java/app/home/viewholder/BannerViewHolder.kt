/*
 * Sizes the banner container once, when the holder is created, from the screen width, and exposes
 * the view pager inside it. The banner height is a fixed fraction of that width.
 */
package app.home.viewholder

import android.content.res.Resources
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.databinding.StorefrontBannerViewHolderBinding

import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK

import common.BoolResources

/**
 * View holder for the banner section.
 */
class BannerViewHolder(
    private val binding: StorefrontBannerViewHolderBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setupBannersHeight()
    }

    private fun setupBannersHeight() {
        // System display metrics give the whole screen width, not the parent's. On a 1080 px phone
        // this yields a 540 px banner.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        val bannerHeight = if (binding.root.context.resources.getBoolean(BoolResources.is_tablet)) {
            if (UIUtilsSDK.isLandscape(binding.root.context)) {
                screenWidth / 4
            } else {
                screenWidth / 3
            }
        } else {
            screenWidth / 2
        }

        val layoutParams = LinearLayout.LayoutParams(screenWidth, bannerHeight)
        binding.container.layoutParams = layoutParams
        // The height is also set as the minimum height, so measurement does not go below it.
        binding.container.minimumHeight = bannerHeight
    }

    val autoScrollViewPager: AutoScrollViewPager
        get() = binding.viewPager
}
