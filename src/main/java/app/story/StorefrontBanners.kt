package app.story

import android.os.Parcel
import items.ListItem

/**
 * The storefront row holding the banner pager.
 */
class StorefrontBanners(
    var banners: List<FeedItem>? = null,
) : ListItem() {

    override fun writeToParcel(out: Parcel, flags: Int) = Unit
}
