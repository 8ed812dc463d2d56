package com.calnovo.app.base.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a list of [T]: subclasses create and bind the rows, the base keeps the data.
 */
abstract class BaseRecyclerAdapter2<T, VH : RecyclerView.ViewHolder>(
    protected val context: Context?,
    data: List<T>?,
) : RecyclerView.Adapter<VH>() {

    var data: List<T> = data.orEmpty()
        private set

    abstract fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindDataViewHolder(viewHolder: VH, position: Int)

    /** Set while the screen fetches the next page of data. */
    var isLoading: Boolean = false
        private set

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSet(items: List<T>) {
        data = items
        notifyDataSetChanged()
    }

    /**
     * Empties the list the adapter holds: its owner keeps appending pages to that same list. A
     * read-only list (none given yet, or a read-only one set) is replaced by an empty one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearDataSet() {
        runCatching { (data as MutableList<T>).clear() }.onFailure { data = emptyList() }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateDataViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindDataViewHolder(holder, position)
}
