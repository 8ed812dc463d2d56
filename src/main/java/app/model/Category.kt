package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A shop category: its id, its code name (which picks its icon) and its display title.
 */
data class Category(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) =
                Category(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }
}
