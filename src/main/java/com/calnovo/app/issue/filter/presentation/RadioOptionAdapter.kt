/*
 * Lists filter values as radio buttons and checks the one whose value equals the preselected
 * option's value. Tapping a button reports its option to the callback. The list and the selection
 * are fixed at construction, so showing a new selection needs a new adapter.
 */
package com.calnovo.app.issue.filter.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioOptionItemBinding
import app.resources.ViewIds
import com.calnovo.app.issue.filter.domain.model.FilterOption

class RadioOptionAdapter(
    private val dataset: List<FilterOption>,
    private val selectedOption: FilterOption?,
    private val onFilterChangedListener: (FilterOption) -> Unit
) :
    RecyclerView.Adapter<RadioOptionAdapter.RadioOptionViewHolder>() {

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: RadioOptionViewHolder, position: Int) {
        val filteredOption = dataset[position]

        holder.bind(filteredOption)
        // The !! throws if the inflated row has no view with this id.
        val radioButton = holder.itemView.findViewById<RadioButton>(ViewIds.filter_option)!!
        // Checked state is set again on every bind, so a reused row never keeps an old check. A
        // null selection leaves every button unchecked. Only values are compared, not types.
        radioButton.isChecked = selectedOption != null && filteredOption.value == selectedOption.value
        // The listener is on the radio button itself, not on the whole row.
        radioButton.setOnClickListener { onFilterChangedListener(filteredOption) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioOptionViewHolder {
        val itemViewBinding = RadioOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioOptionViewHolder(itemViewBinding)
    }

    class RadioOptionViewHolder(private val itemViewBinding: RadioOptionItemBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(item: FilterOption) {
            itemViewBinding.filterOption.text = item.value.displayName
        }
    }
}
