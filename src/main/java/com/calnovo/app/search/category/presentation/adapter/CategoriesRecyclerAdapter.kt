/*
 * Shows categories in a RecyclerView, one TextView item each. setDataSet swaps in a copy of the
 * list and redraws every item. onBindViewHolder labels an item with its category's title, falling
 * back to the name when the title is empty. A tap passes the tapped view and its category to the
 * callback given at construction.
 */
package com.calnovo.app.search.category.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import app.resources.LayoutResources

/** The categories grid: one card a category, titled; a tap hands the card and its category on. */
class CategoriesRecyclerAdapter(
    private val context: Context,
    private val onClickCategory: (View, Category) -> Unit
) : RecyclerView.Adapter<CategoriesRecyclerAdapter.CategoryHolder>() {

    private var categories: List<Category> = emptyList()

    class CategoryHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun setDataSet(categories: List<Category>) {
        // Copied so later changes to the caller's list do not alter what the adapter counts and
        // binds.
        this.categories = categories.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(LayoutInflater.from(context).inflate(LayoutResources.category_recycler_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]
        holder.title.text = category.title.ifEmpty { category.name }
        holder.itemView.setOnClickListener { onClickCategory(it, category) }
    }
}
