package aycr

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** The offer page's bundle offer: its price and period, and the free trial's length if it has one. */
data class AycrView(
    val isFreeTrial: Boolean,
    val subscriptionPrice: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AycrView> {
            override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as AycrView
            override fun newArray(size: Int) = arrayOfNulls<AycrView>(size)
        }
    }
}
