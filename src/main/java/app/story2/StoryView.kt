/*
 * Carries a story's display data between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back in that same order, so adding, removing or reordering a field means changing
 * both together. Each nullable non-String field is preceded by an int flag: 0 means null and
 * nothing follows, 1 means the value follows. CREATOR is how the platform reaches the Parcel
 * constructor.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.issue.entitlements.model.IssueView

data class StoryView(
    val id: Int,
    val uniqueStoryId: String,
    val title: String,
    val publicationName: String? = "",
    val section: String = "",
    val excerpt: String? = "",
    val image: String,
    val relatedIssue: IssueView?,
    val storyUrl: String = "",
    val author: String = "",
    val category: String = "",
    val modified: Long = 0L,
    val readingTime: Int?,
    val width: Int? = 0,
    val height: Int? = 0,
    val aspectRatio: Double? = 0.0,
    val publicationDate: Long = 0L,
    val isSaved: Boolean? = null
) : Parcelable {

    /**
     * Non-nullable Strings are read with !!, so a parcel holding null in one of those slots throws
     * NullPointerException; publicationName and excerpt accept null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        uniqueStoryId = parcel.readString()!!,
        title = parcel.readString()!!,
        publicationName = parcel.readString(),
        section = parcel.readString()!!,
        excerpt = parcel.readString(),
        image = parcel.readString()!!,
        relatedIssue = parcel.readInt().let { v ->
            if (v == 0) null else IssueView.CREATOR.createFromParcel(parcel)
        },
        storyUrl = parcel.readString()!!,
        author = parcel.readString()!!,
        category = parcel.readString()!!,
        modified = parcel.readLong(),
        readingTime = parcel.readInt().let { v ->
            if (v == 0) null else parcel.readInt()
        },
        width = parcel.readInt().let { v ->
            if (v == 0) null else parcel.readInt()
        },
        height = parcel.readInt().let { v ->
            if (v == 0) null else parcel.readInt()
        },
        aspectRatio = parcel.readInt().let { v ->
            if (v == 0) null else parcel.readDouble()
        },
        publicationDate = parcel.readLong(),
        isSaved = parcel.readInt().let { v ->
            if (v == 0) null else parcel.readInt() != 0
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        writeString(uniqueStoryId)
        writeString(title)

        writeString(publicationName)
        writeString(section)
        writeString(excerpt)
        writeString(image)

        // After flag 1 the issue's own fields are written inline, and the constructor reads them
        // back through IssueView.CREATOR right after the flag.
        if (relatedIssue == null) writeInt(0) else {
            writeInt(1)
            relatedIssue.writeToParcel(this, flags)
        }

        writeString(storyUrl)
        writeString(author)
        writeString(category)
        writeLong(modified)

        if (readingTime == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(readingTime)
        }

        if (width == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(width)
        }

        if (height == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(height)
        }

        // A ratio of 1.5 writes int 1 then double 1.5; null writes only int 0.
        if (aspectRatio == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(aspectRatio)
        }

        writeLong(publicationDate)

        // isSaved uses up to two ints: true writes 1,1, false writes 1,0, null writes just 0.
        if (isSaved == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (isSaved) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryView> {
            override fun createFromParcel(parcel: Parcel) = StoryView(parcel)

            override fun newArray(size: Int) = arrayOfNulls<StoryView>(size)
        }
    }
}
