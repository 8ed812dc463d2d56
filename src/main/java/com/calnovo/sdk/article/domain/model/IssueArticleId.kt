package com.calnovo.sdk.article.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One article of the article swipe: the issue it belongs to and its own id. Parcelable, so the
 * swipe list travels in an intent.
 */
data class IssueArticleId(
    val issueSwipeId: Int,
    val articleSwipeId: Int
) : Parcelable {

    /** The names the article reader's paging reads them by. */
    val issueId: Int get() = issueSwipeId

    val articleId: Int get() = articleSwipeId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(issueSwipeId)
        dest.writeInt(articleSwipeId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IssueArticleId> {
            override fun createFromParcel(source: Parcel) = IssueArticleId(source.readInt(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<IssueArticleId>(size)
        }
    }
}
