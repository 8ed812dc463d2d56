/*
 * Base for the search list adapters: it holds the items and the click listener that subclasses
 * bind against, and reports one row per item.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter

abstract class BaseSearchAdapter<T> constructor(
    override val context: Context,
    protected var dataSet: List<T>,
    protected var onClickItemListener: OnClickItemListener<T>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    interface OnClickItemListener<T> {
        fun onClick(view: View, item: T, position: Int)

        /**
         * The default does nothing, so listeners that don't handle saving only need to implement
         * onClick.
         */
        fun onClickSaveArticle(uniqueArticleId: String, saved: Boolean) {}
    }
}
