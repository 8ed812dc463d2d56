/*
 * Parcels a nullable list of Category entries as a list item. writeToParcel emits a presence flag,
 * then a count, then each entry, and Creator reads them back in that same order, so both sides
 * must change together.
 */
package app.story

import android.os.Parcel
import android.os.Parcelable
import items.ListItem
import app.model.Category

class CategoryList(
    var categories: List<Category>? = null,
): ListItem() {

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        if (categories == null) {
            writeInt(0)
        } else {
            // Two categories are written as 1, 2, then the two entries; a null list is a lone 0
            // with no count after it.
            writeInt(1)
            categories?.let {
                writeInt(it.size)
                it.forEach{
                    writeParcelable(it, flags)
                }
            }
        }
    }


    class Creator : Parcelable.Creator<CategoryList> {
        override fun createFromParcel(parcel: Parcel): CategoryList = with(parcel) {
            CategoryList(
                categories = if(readInt() == 0) null else {
                    // Entries are taken as read, without a null check
                    MutableList(readInt()) {
                        // This class's class loader is used to resolve the Category type as each
                        // entry is unparcelled.
                        readParcelable<Category>(CategoryList::class.java.classLoader)
                    } as List<Category>
                },
            )
        }

        override fun newArray(size: Int): Array<CategoryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CategoryList> = Creator()
    }
}
