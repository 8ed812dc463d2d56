/*
 * Models a subscription's introductory offer as three singleton objects that can travel in a
 * Parcel or through Java serialization. Both paths carry the object's simple class name and map it
 * back through byName.
 */
package com.calnovo.services.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The introductory offer a subscription carries, if any.
 */
sealed class PromotionType : Parcelable, Serializable {
    object FreeTrialOffer : PromotionType()
    object RecurrentPaymentIntroductoryOffer : PromotionType()
    object SinglePaymentIntroductoryOffer : PromotionType()

    override fun describeContents() = 0

    /**
     * Writes the simple class name, so the strings in byName must match the object names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(javaClass.simpleName)

    // Serialization hands back the one object of each kind.
    protected fun readResolve(): Any = byName(javaClass.simpleName)

    companion object {
        // A null or unknown name falls through to SinglePaymentIntroductoryOffer.
        fun byName(name: String?): PromotionType = when (name) {
            "FreeTrialOffer" -> FreeTrialOffer
            "RecurrentPaymentIntroductoryOffer" -> RecurrentPaymentIntroductoryOffer
            else -> SinglePaymentIntroductoryOffer
        }

        // @JvmField exposes CREATOR as the static field Android looks up to rebuild parcels.
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionType> {
            override fun createFromParcel(parcel: Parcel) = byName(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<PromotionType>(size)
        }
    }
}
