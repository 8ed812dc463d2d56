package com.calnovo.app.issue.filter.domain.model

import android.os.Parcel
import android.os.Parcelable

/** One choice for a filter type: a category, a language, or (a null id) all of them. */
data class FilterValue(val id: String?, val displayName: String)

/** A filter type with its chosen (or offered) value. */
data class FilterOption(val type: FilterType, val value: FilterValue) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type.name)
        writeString(value.id)
        writeString(value.displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOption> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FilterOption(FilterType.valueOf(readString()!!), FilterValue(readString(), readString()!!))
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterOption>(size)
        }
    }
}
