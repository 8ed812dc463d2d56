/*
 * Wraps a category layout and exposes its nested RecyclerView through a getter that reads the
 * binding each time.
 */
package app.home.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.StorefrontCategoryViewHolderBinding

/**
 * View holder that wraps a nested `RecyclerView`.
 */
class RecyclerViewHolder(val binding: StorefrontCategoryViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val recyclerView: RecyclerView
        get() = binding.recyclerView
}
