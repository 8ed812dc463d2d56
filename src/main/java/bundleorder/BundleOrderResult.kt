/*
 * Lets a bought bundle's summary cross Android component boundaries as a Parcelable by writing the
 * whole object as one Serializable, so every field has to stay serializable.
 */
package bundleorder

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** A bought access bundle as the thank-you page shows it: the product, its total and renewal. */
data class BundleOrderResult(
    val id: Int,
    val displayName: String,
    val publicationName: String,
    val total: Double,
    val issueId: Int,
    val renewalDescription: String,
    val currency: String? = null,
) : Parcelable, Serializable {

    /**
     * These read-only aliases return total and renewalDescription unchanged.
     */
    val price get() = total
    val period get() = renewalDescription

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BundleOrderResult> {
            // Reads back the single Serializable that writeToParcel wrote and casts it to this
            // type.
            override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as BundleOrderResult
            override fun newArray(size: Int) = arrayOfNulls<BundleOrderResult>(size)
        }
    }
}
