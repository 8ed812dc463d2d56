/*
 * Shows the filter menu as a vertical list with an apply button, and hands every tap to the parent
 * fragment. The options come from its own arguments. refreshMenuOptions updates both the live
 * adapter and that bundle, so a rebuilt view shows the newest list.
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
import app.databinding.FilterIssuesMenuBinding
import app.ui.common.ItemSpacingDecoration
import app.resources.DimenIds

class FilterMenuFragment : BaseFragment() {
    companion object {
        const val ARGS_FILTER_MENU = "ARGS_FILTER_MENU"

        @JvmStatic
        fun newInstance(filterOptions: List<FilterOption>): FilterMenuFragment {
            val args = Bundle().apply {
                putParcelableArrayList(ARGS_FILTER_MENU, ArrayList(filterOptions))
            }
            return FilterMenuFragment().apply {
                arguments = args
            }
        }
    }

    private var _binding: FilterIssuesMenuBinding? = null
    private val binding get() = _binding!!

    private lateinit var menuItemCallback: OnFilterMenuListener
    private lateinit var adapter: FilterMenuAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or if the parent does not implement
        // OnFilterMenuListener.
        menuItemCallback = parentFragment as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Expects the list that newInstance or refreshMenuOptions stored under this key.
            val options = it.getParcelableArrayList<FilterOption>(ARGS_FILTER_MENU) as List<FilterOption>
            binding.recyclerMenu.layoutManager = LinearLayoutManager(context)
            binding.recyclerMenu.setHasFixedSize(true)
            // The RecyclerView is freshly inflated on every view creation, so the decoration is
            // added once per view.
            binding.recyclerMenu.addItemDecoration(
                ItemSpacingDecoration(
                    context!!, DimenIds.filter_recycler_decoration_margin
                )
            )
            // Rebuilt on every view creation, replacing any adapter left over from an earlier
            // view.
            adapter = FilterMenuAdapter { filterOption ->
                menuItemCallback.onOptionMenuSelected(filterOption)
            }
            adapter.refreshMenuOptions(options)
            binding.recyclerMenu.adapter = adapter
        }

        with(binding.applyButton) {
            setOnClickListener {
                menuItemCallback.onApplyClicked()
            }
        }
    }

    fun refreshMenuOptions(filterOptions: List<FilterOption>) {
        // Only refresh once the view has set up the adapter
        if (this::adapter.isInitialized) {
            adapter.refreshMenuOptions(filterOptions)
            // While the dialog shows a value list, this fragment's view is destroyed but the old
            // adapter stays initialized. Saving the list here means that when the fragment returns
            // from the back stack, its new view starts from the latest options and not from the
            // original ones.
            arguments?.putParcelableArrayList(ARGS_FILTER_MENU, ArrayList(filterOptions))
        }
    }
}
