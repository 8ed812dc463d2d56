package com.calnovo.app.library.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The orders of the library lists; [value] is what the preferences store, [name] what the
 * configuration lists.
 */
sealed class SortingOption(val name: String, val value: Int) : Parcelable {
    /** By publish date, newest first. */
    data object DefaultSortOption : SortingOption("DefaultSortOption", 0)

    /** By the date the issue came into the library, newest first. */
    data object DateAddedOption : SortingOption("DateAddedOption", 1)

    /** By publication, A to Z. */
    data object AlphabeticalOption : SortingOption("AlphabeticalOption", 2)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(value)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortingOption> {
            override fun createFromParcel(source: Parcel) = getSortingFrom(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<SortingOption>(size)
        }
    }
}

/** The option stored as [value]; the default one for an unknown value. */
fun getSortingFrom(value: Int): SortingOption = when (value) {
    SortingOption.DateAddedOption.value -> SortingOption.DateAddedOption
    SortingOption.AlphabeticalOption.value -> SortingOption.AlphabeticalOption
    else -> SortingOption.DefaultSortOption
}
