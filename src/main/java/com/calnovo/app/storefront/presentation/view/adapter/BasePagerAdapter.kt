package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A pager adapter whose pages are plain views: subclasses give the count and build each page. */
abstract class BasePagerAdapter(protected val mContext: Context) : PagerAdapter() {

    abstract fun size(): Int

    abstract fun getItem(container: ViewGroup, position: Int): View

    override fun getCount(): Int = size()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        getItem(container, position).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
