package com.calnovo.app.issue.filter.domain.model

import android.os.Parcel
import android.os.Parcelable

/** What an issue list can be narrowed by; the menu shows the types in this order. */
enum class FilterType : Parcelable {
    Category,
    Language;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FilterType>(size)
        }
    }
}
