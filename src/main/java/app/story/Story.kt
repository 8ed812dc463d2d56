/*
 * Holds one story's display fields and parcels them one field at a time. writeToParcel writes ints
 * and strings in a fixed order, and Creator reads them back in exactly that order through the data
 * class constructor. The nullable isSaved takes a presence flag plus a value, and issueId and
 * publicationId also go to BaseRecyclerItem.
 */
package app.story

import android.os.Parcel
import android.os.Parcelable
import base.BaseRecyclerItem

data class Story(
    var id: Int = 0,
    var section: String = "",
    var title: String = "",
    var excerpt: String = "",
    var publication: String = "",
    var issue: String = "",
    var thumbnail: String = "",
    var readingTime: Int = 0,
    var uniqueStoryId: String = "",
    var isSaved: Boolean? = null,
    override var issueId: Int = 0,
    override var publicationId: Int = 0,
) : BaseRecyclerItem(issueId, publicationId), Parcelable{

    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(section)
        writeString(title)
        writeString(excerpt)
        writeString(publication)
        writeString(issue)
        writeString(thumbnail)
        writeInt(readingTime)
        writeString(uniqueStoryId)
        // Presence flag, then the value itself
        isSaved.let {
            // null is written as 0; true is written as 1, 1; false is written as 1, 0.
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
        }
        writeInt(issueId)
        writeInt(publicationId)
    }

    class Creator : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story = with(parcel) {
            // The read order must match writeToParcel. The string fields are non-null on the write
            // side, so each readString is asserted non-null and throws if a null arrives. For
            // isSaved, a first 0 gives null; otherwise the second int gives true when it is
            // non-zero.
            Story(
                id = readInt(),
                section = readString()!!,
                title = readString()!!,
                excerpt = readString()!!,
                publication = readString()!!,
                issue = readString()!!,
                thumbnail = readString()!!,
                readingTime = readInt(),
                uniqueStoryId = readString()!!,
                isSaved = if(readInt() == 0) null else readInt() != 0,
                issueId = readInt(),
                publicationId = readInt(),
            )
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Story> = Creator()
    }
}
