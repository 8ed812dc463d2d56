/*
 * Shows a horizontal row of categories. Every row is a CategoryViewHolder built from one layout,
 * and taps are reported to the listener together with the row position. The list is held by
 * reference, so the owner refills it and then calls notifyDataSetChanged.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.app.library.presentation.view.adapter.holder.CategoryViewHolder
import app.databinding.CategoryRecyclerItemHorizontalBinding

class StorefrontCategoryAdapter(
    override val context: Context,
    private val mDataset: MutableList<Category>,
    private val mListener: OnCategoryClickListener?
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    interface OnCategoryClickListener {
        fun onCategoryClickedListener(item: Category, position: Int)
    }

    override fun getItemCount(): Int = mDataset.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast that follows cannot fail, because onCreateViewHolder only creates
        // CategoryViewHolder; a null list entry makes item!! throw.
        val item: Category? = (mDataset[position] as? Category)

        (holder as CategoryViewHolder).bind(item!!)
        (holder as? CategoryViewHolder)?.binding?.root?.setOnClickListener {
            // Reports the position captured when the row was bound, not the adapter position at
            // the time of the tap.
            mListener?.onCategoryClickedListener(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CategoryRecyclerItemHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }
}
