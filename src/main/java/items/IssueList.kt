package items

import android.os.Parcel
import base.BaseRecyclerItem

/**
 * A titled list of recycler items (issues, stories, table of contents) shown as one storefront or
 * profile row. Subclasses parcel their own items.
 */
open class IssueList(
    open var items: List<BaseRecyclerItem> = emptyList(),
) : ListItem() {

    override fun writeToParcel(out: Parcel, flags: Int) = Unit
}
