package com.calnovo.app.issue.entitlements.validation.subscription

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The publication's subscription as the user stands towards it, by the kind of its default
 * subscription (classic count-based, time-based, or an access bundle). Parcelled whole as a
 * Serializable, like IssueDetail.
 */
sealed class SubscriptionState : Parcelable, Serializable {
    abstract val isSubscribed: Boolean

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    data class ClassicSubscriptionState(override val isSubscribed: Boolean) : SubscriptionState() {
        companion object {
            @JvmField
            val CREATOR = serialCreator<ClassicSubscriptionState>()
        }
    }

    data class TimeBasedSubscriptionState(
        override val isSubscribed: Boolean,
        val isAutoRenewal: Boolean,
    ) : SubscriptionState() {
        companion object {
            @JvmField
            val CREATOR = serialCreator<TimeBasedSubscriptionState>()
        }
    }

    data class Access(
        override val isSubscribed: Boolean,
        val typeBundle: BundleAccessType,
    ) : SubscriptionState() {
        companion object {
            @JvmField
            val CREATOR = serialCreator<Access>()
        }
    }
}

private inline fun <reified T : SubscriptionState> serialCreator() = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel) = source.readSerializable() as T

    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
