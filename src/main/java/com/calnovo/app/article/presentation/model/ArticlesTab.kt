package com.calnovo.app.article.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A tab of the explore feed. [pageId] tells the pager's pages apart, so each tab has its own.
 * Serializable too, so the article swipe can carry it to load the tab's next page.
 */
sealed class ArticlesTab(val tabId: String, val tabName: String) : Parcelable, Serializable {

    val pageId: Long
        get() = tabId.hashCode().toLong()

    override fun equals(other: Any?) = other is ArticlesTab && other.javaClass == javaClass && other.tabId == tabId

    override fun hashCode() = tabId.hashCode()

    override fun toString() = "${javaClass.simpleName}($tabId)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tabId)
        out.writeString(tabName)
        out.writeString((this as? FeaturedArticlesTab)?.listCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticlesTab> {
            override fun createFromParcel(parcel: Parcel): ArticlesTab {
                val tabId = parcel.readString().orEmpty()
                val tabName = parcel.readString().orEmpty()
                // Only a featured tab has a list code.
                return parcel.readString()?.let { FeaturedArticlesTab(tabId, tabName, it) } ?: LatestNewsTab(tabName)
            }

            override fun newArray(size: Int) = arrayOfNulls<ArticlesTab>(size)
        }
    }
}

/** Articles the backend features for the user, from the list [listCode]. */
class FeaturedArticlesTab(tabId: String, tabName: String, val listCode: String) : ArticlesTab(tabId, tabName)

/** The newsstand's newest articles, one page. */
class LatestNewsTab(tabName: String) : ArticlesTab(LATEST_NEWS_ID, tabName) {
    companion object {
        const val LATEST_NEWS_ID = "latest_news"
    }
}
