/*
 * Parcels a feed divider that carries no data: writeToParcel writes one int, and Creator reads it
 * back before building a new DividerItem.
 */
package app.story

import android.os.Parcel
import android.os.Parcelable

class DividerItem : FeedItem() {


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(1.toInt())
    }


    class Creator : Parcelable.Creator<DividerItem> {
        override fun createFromParcel(parcel: Parcel): DividerItem = with(parcel) {
            // Consumes the int that writeToParcel wrote, keeping the parcel position aligned.
            readInt()
            DividerItem(
            )
        }

        override fun newArray(size: Int): Array<DividerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DividerItem> = Creator()
    }

}
