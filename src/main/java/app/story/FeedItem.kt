package app.story

import android.os.Parcelable

/**
 * A page of the storefront banner pager: its images per screen size and its title.
 */
abstract class FeedItem : Parcelable {
    var id: Int = 0
    var type: String? = null
    var title: String? = null
    var imageMobile: String? = null
    var imageTabletLandscape: String? = null
    var imageTabletPortrait: String? = null

    override fun describeContents() = 0
}
