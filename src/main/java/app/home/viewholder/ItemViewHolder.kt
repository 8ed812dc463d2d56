package app.home.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.StorefrontListViewHolderBinding

/**
 * View holder that exposes its list item binding.
 */
class ItemViewHolder(val binding: StorefrontListViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
