package com.calnovo.app.issue.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseRecyclerItem
import java.io.Serializable

/**
 * An issue (or publication) card: the ids, names and cover the lists show and the screens open.
 */
data class IssueView(
    override var issueId: Int = 0,
    override var publicationId: Int = 0,
    val issueName: String? = null,
    val cover: String? = null,
    val publicationName: String? = null,
    val followedItem: String? = null,
    val isFollowed: Boolean = false,
    val recommendationId: String? = null,
) : BaseRecyclerItem(issueId, publicationId), Parcelable, Serializable {

    val coverImage: String?
        get() = cover

    /** Marked in a list's selection mode; not part of the card's identity. */
    @Transient
    var isSelected: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(issueId)
        writeInt(publicationId)
        writeString(issueName)
        writeString(cover)
        writeString(publicationName)
        writeString(followedItem)
        writeInt(if (isFollowed) 1 else 0)
        writeString(recommendationId)
    }

    companion object {
        /** A blank card, drawn while a list is loading. */
        val empty = IssueView()

        @JvmField
        val CREATOR = object : Parcelable.Creator<IssueView> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                IssueView(
                    readInt(), readInt(), readString(), readString(), readString(), readString(),
                    readInt() == 1, readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<IssueView>(size)
        }
    }
}
