/*
 * Shows filter options as RecyclerView rows, each with the filter type's name, the selected
 * value's display name and an icon for Category or Language. refreshMenuOptions replaces the whole
 * list, sorts it by type and redraws every row. A row tap passes that row's option to the callback
 * given to the constructor.
 */
package com.calnovo.app.issue.filter.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterMenuItemBinding
import app.resources.DrawableIds
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.domain.model.FilterOption

class FilterMenuAdapter(private val onMenuClickedListener: (FilterOption) -> Unit) :
    RecyclerView.Adapter<FilterMenuAdapter.FilterMenuViewHolder>() {

    /**
     * The list is public and mutable, so changing it directly skips both the sorting and the
     * change notification that refreshMenuOptions performs.
     */
    val dataset = ArrayList<FilterOption>()

    class FilterTypeComparator : Comparator<FilterOption> {
        // Orders options by the natural ordering of their type. sortedWith is stable, so options
        // with the same type keep their input order.
        override fun compare(o1: FilterOption, o2: FilterOption) = compareValues(o1.type, o2.type)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: FilterMenuViewHolder, position: Int) {
        val filterMenuItem = dataset[position]

        holder.bind(filterMenuItem)
        // The listener captures the option bound at this position, so each tap reports the option
        // that row is currently showing.
        holder.itemView.setOnClickListener { onMenuClickedListener(filterMenuItem) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterMenuViewHolder {
        val itemViewBinding = FilterMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterMenuViewHolder(itemViewBinding)
    }

    fun refreshMenuOptions(menuOptionList: List<FilterOption>) {
        dataset.clear()
        dataset.addAll(menuOptionList.sortedWith(FilterTypeComparator()))
        // The whole list is replaced, so every row is rebound rather than only the rows that
        // changed.
        notifyDataSetChanged()
    }

    class FilterMenuViewHolder(binding: FilterMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val filterMenuTitle: TextView = binding.filterTitle
        private val filterMenuSelection: TextView = binding.filterSelection
        private val filterMenuImage: ImageView = binding.filterImage

        fun bind(item: FilterOption) {
            filterMenuTitle.text = item.type.name
            filterMenuSelection.text = item.value.displayName
            // Only Category and Language set an icon; any other type leaves the image view as it
            // is.
            when (item.type) {
                FilterType.Category -> filterMenuImage.setImageResource(DrawableIds.ic_category)
                FilterType.Language -> filterMenuImage.setImageResource(DrawableIds.ic_language)
                else -> {
                    // skip
                }
            }
        }
    }
}
