/*
 * Describes one onboarding page as a Parcelable, so it can travel in a Bundle or Intent. Its
 * fields are written and read one by one.
 */
package uimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One onboarding page as shown: illustration, texts and the two ends of its background gradient.
 */
data class OnboardingStep(
    val imageRes: Int,
    val title: String,
    val subtitle: String,
    val colorResStart: Int,
    val colorResEnd: Int,
) : Parcelable {

    /**
     * Writes the fields in the order createFromParcel reads them; changing the order on either
     * side would mix up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(colorResStart)
        parcel.writeInt(colorResEnd)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingStep> {
            // readString may return null, so orEmpty turns a missing title or subtitle into an
            // empty string.
            override fun createFromParcel(parcel: Parcel) = OnboardingStep(
                parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
                parcel.readInt(), parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<OnboardingStep>(size)
        }
    }
}
