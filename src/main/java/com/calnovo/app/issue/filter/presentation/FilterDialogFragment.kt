/*
 * Runs a two-screen filter dialog inside a single child container: a menu of filter options and,
 * on top of it, a list of values for one option. Taps in the child fragments arrive through
 * OnFilterMenuListener and are passed to the injected presenter. The presenter calls back through
 * FilterView to open a value list or to refresh the menu. The header switches between menu titles
 * and submenu titles each time a value list is pushed or popped. The presenter must already be set
 * when onAttach runs, because loadData is called there right after super.onAttach.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.app.issue.filter.presentation.event.OnFilterMenuListener
import app.databinding.FilterIssuesDialogBinding
import app.resources.DrawableIds
import app.resources.StringIds
import javax.inject.Inject

class FilterDialogFragment : BaseDialogFragment(), FilterView, OnFilterMenuListener {
    companion object {

        val TAG: String = FilterDialogFragment::class.java.simpleName

        private const val MENU_FRAGMENT_TAG = "FilterMenuFragment"

        @JvmStatic
        fun newInstance(
            filterTypes: List<FilterType>?,
            filterOptions: List<FilterOption>?
        ): FilterDialogFragment {
            // A null list simply leaves its key out of the bundle, so restoredOptions or
            // filterTypes later read back as null.
            val args = Bundle().apply {
                filterOptions?.let {
                    putParcelableArrayList("ARGS_FILTER_OPTIONS", ArrayList(it))
                }
                filterTypes?.let {
                    putParcelableArrayList("ARGS_FILTER_TYPES", ArrayList(it))
                }
            }
            return FilterDialogFragment().apply {
                arguments = args
            }
        }
    }

    @Inject
    lateinit var presenter: FilterPresenter

    private var _binding: FilterIssuesDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var filterMenuFragment: FilterMenuFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Data loading starts before any view exists, so results that reach updateFilters early
        // are dropped while filterMenuFragment is still null.
        presenter.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesDialogBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // A listener given through setOnFilterChangedListener only lasts until detach, so it has
        // to be set again after the dialog is re-attached.
        presenter.unregisterOnFilterChangedListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFilterMenuFragment()
        // Passing null selects nothing. It pops any restored value list back to the menu and puts
        // the header in menu mode.
        onFilterSelected(null)
    }

    override fun onOptionMenuSelected(menuOptionSelected: FilterOption) {
        presenter.openFilterOptions(menuOptionSelected)
    }

    override fun onFilterSelected(filterOption: FilterOption?) {
        if (filterOption != null) {
            presenter.onFilterSelected(filterOption)
        }
        // Pops the value list that showFilterOptions pushed. The menu was added without a back
        // stack entry, so it stays, and popping an empty stack does nothing.
        childFragmentManager.popBackStack()
        hideSubmenuTitles()
    }

    override fun onResetClicked() {
        presenter.onResetFilters()
    }

    override fun onApplyClicked() {
        presenter.onApplyFilters()
        // Filters are applied before the dialog closes, so the listener is still registered when
        // the presenter reports the change.
        dismiss()
    }

    fun setOnFilterChangedListener(listener: OnFilterChangedListener) {
        presenter.registerOnFilterChangedListener(listener)
    }

    override fun showFilterOptions(
        selected: FilterOption,
        from: List<FilterOption>
    ) {
        // Replace takes the menu out of the container, and addToBackStack lets a later pop bring
        // it back; filterMenuFragment keeps pointing at the same instance.
        childFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                FilterOptionFragment.newInstance(selected, from)
            )
            .addToBackStack(null)
            .commit()
        showSubmenuTitles(selected)
    }

    override fun updateFilters(options: List<FilterOption>) {
        filterMenuFragment?.refreshMenuOptions(options)
    }

    private fun hideSubmenuTitles() {
        with(binding.header) {
            setTitle(getString(StringIds.filter_list_title))
            setResetListener { onResetClicked() }
            // In menu mode the close action is cleared and reset is enabled; showSubmenuTitles
            // does the reverse.
            setCloseListener(null)
            setImage(null)
            setSubTitle(null)
        }
    }

    private fun showFilterMenuFragment() {
        // After recreation the child fragment manager has already restored the menu under its tag,
        // so it is reused instead of a second copy being added.
        val restoredMenu = childFragmentManager
            .findFragmentByTag(MENU_FRAGMENT_TAG) as? FilterMenuFragment
        if (restoredMenu != null) {
            filterMenuFragment = restoredMenu
            return
        }
        // A new menu is built from the options present at view creation; later changes arrive
        // through updateFilters.
        filterMenuFragment = FilterMenuFragment.newInstance(presenter.filterOptions)
        childFragmentManager
            .beginTransaction()
            .add(binding.fragmentContainer.id, filterMenuFragment!!, MENU_FRAGMENT_TAG)
            .commit()
    }

    private fun showSubmenuTitles(selectedFilter: FilterOption) {
        with(binding.header) {
            setResetListener(null)
            // Closing a value list goes back to the menu without selecting anything.
            setCloseListener { onFilterSelected(null) }
            setTitle(selectedFilter.type.name)
        }

        binding.header.setSubTitle(selectedFilter.value.displayName)
        // Only Category and Language get an icon. Other types keep the null image that
        // hideSubmenuTitles set.
        when (selectedFilter.type) {
            FilterType.Category -> binding.header.setImage(DrawableIds.ic_category)
            FilterType.Language -> binding.header.setImage(DrawableIds.ic_language)
            else -> {}
        }
    }

    /**
     * Reads back the keys that newInstance wrote.
     */
    override val restoredOptions: List<FilterOption>?
        get() = arguments?.getParcelableArrayList("ARGS_FILTER_OPTIONS")

    override val filterTypes: ArrayList<FilterType>?
        get() = arguments?.getParcelableArrayList("ARGS_FILTER_TYPES")
}
