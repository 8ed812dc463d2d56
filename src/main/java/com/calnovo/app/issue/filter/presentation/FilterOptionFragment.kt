/*
 * Shows the values of one filter option as a radio list, with the current value marked and
 * scrolled into view. Its arguments carry the selected option and the candidates. A choice goes to
 * the parent's onFilterSelected; in FilterDialogFragment that applies the choice and pops this
 * fragment.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.presentation.event.OnFilterMenuListener
import app.databinding.FilterIssuesOptionBinding

class FilterOptionFragment : BaseFilterOptionFragment() {

    private var _binding: FilterIssuesOptionBinding? = null
    protected val binding get() = _binding!!

    private lateinit var selectedItemCallback: OnFilterMenuListener
    private lateinit var adapter: RadioOptionAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the parent fragment is missing or does not implement OnFilterMenuListener.
        selectedItemCallback = parentFragment as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val items = it.getParcelableArrayList<FilterOption>(ARGS_FILTER_OPTIONS) as List<FilterOption>
            // Null when the key is absent; the adapter then gets no preselected item.
            val selectedItem = it.getParcelable<FilterOption>(ARGS_SELECTED_FILTER)
            binding.recyclerItems.layoutManager = LinearLayoutManager(context)
            adapter = RadioOptionAdapter(
                items,
                selectedItem,
                onFilterChangedListener = { filterOption -> selectedItemCallback.onFilterSelected(filterOption) }
            )
            binding.recyclerItems.adapter = adapter

            // The match uses FilterOption equality. If the selection sits at index 7, the list
            // scrolls to position 7; if it is absent, the index is -1 and the list stays at the
            // top.
            val selectedItemIndex = items.indexOf(selectedItem)
            if (selectedItemIndex != -1) {
                binding.recyclerItems.scrollToPosition(selectedItemIndex)
            }
        }
    }

    companion object {
        val TAG: String = FilterOptionFragment::class.java.simpleName
        const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"
        const val ARGS_SELECTED_FILTER = "ARGS_SELECTED_FILTER"

        @JvmStatic
        fun newInstance(
            selected: FilterOption,
            from: List<FilterOption>
        ): FilterOptionFragment {
            // Both values go into the bundle so that they survive recreation of the fragment.
            val args = Bundle().apply {
                putParcelable(ARGS_SELECTED_FILTER, selected)
                putParcelableArrayList(ARGS_FILTER_OPTIONS, ArrayList(from))
            }
            return FilterOptionFragment().apply {
                arguments = args
            }
        }
    }
}
