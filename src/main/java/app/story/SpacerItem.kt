/*
 * Parcels a feed spacer that carries no data: writeToParcel writes one int, and Creator reads it
 * back before building a new SpacerItem.
 */
package app.story

import android.os.Parcel
import android.os.Parcelable

class SpacerItem : FeedItem() {


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(1.toInt())
    }


    class Creator : Parcelable.Creator<SpacerItem> {
        override fun createFromParcel(parcel: Parcel): SpacerItem = with(parcel) {
            // Consumes the int that writeToParcel wrote, keeping the parcel position aligned.
            readInt()
            SpacerItem(
            )
        }

        override fun newArray(size: Int): Array<SpacerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpacerItem> = Creator()
    }

}
