/*
 * Wraps a nullable list of Story objects as an IssueList and parcels it. Stories are written
 * inline after a presence flag and a count, and Creator rebuilds each one by calling Story.CREATOR
 * directly.
 */
package app.story

import android.os.Parcel
import android.os.Parcelable
import base.BaseRecyclerItem
import items.IssueList

class StoryList(
    var stories: List<Story>? = null,
) : IssueList() {

    /**
     * items is set from stories once, during construction, so a later reassignment of stories
     * leaves items unchanged; a null list gives empty items.
     */
    override var items: List<BaseRecyclerItem> = stories ?: emptyList()

    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        if (stories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            stories?.let {
                writeInt(it.size)
                it.forEach{
                    // Each story is written directly, with no class name before it, so the reader
                    // must already know its type.
                    it.writeToParcel(out, flags)
                }
            }
        }
    }


    class Creator : Parcelable.Creator<StoryList> {
        override fun createFromParcel(parcel: Parcel): StoryList = with(parcel) {
            StoryList(
                stories = if(readInt() == 0) null else {
                    MutableList(readInt()) {
                        // Because the writer stores no class name, this reads with Story.CREATOR
                        // rather than readParcelable.
                        Story.CREATOR.createFromParcel(parcel)
                                        }
                },
            )
        }

        override fun newArray(size: Int): Array<StoryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryList> = Creator()
    }

}
