package items

import android.os.Parcelable

/**
 * One row of the storefront feed: a titled list, a banner pager or a category row.
 */
abstract class ListItem : Parcelable {
    var id: Int = 0
    var code: String? = null
    var name: String? = null
    var type: String? = null

    override fun describeContents() = 0
}
