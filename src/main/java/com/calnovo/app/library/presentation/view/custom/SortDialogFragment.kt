/*
 * Shows a bottom sheet of three sorting rows and reports the row the user picks. The starting
 * option arrives in the arguments bundle through newInstance or updateSortType. It is passed to
 * the injected presenter in onViewCreated, after the click listeners are set. Presenter callbacks
 * through the SortingOptionsView methods decide which rows are visible and which row is checked. A
 * click selects an option on the presenter, then, after a short delay, hands
 * presenter.selectedOption to the registered listener and dismisses the sheet.
 */
package com.calnovo.app.library.presentation.view.custom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LibrarySortFilterDialogBinding
import extensions.hide
import extensions.show
import app.resources.StringIds
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.library.presentation.view.SortingOptionsState
import com.calnovo.app.library.presentation.view.SortingOptionsView
import javax.inject.Inject

class SortDialogFragment : BaseSheetFragment(), SortingOptionsView {

    private var _binding: LibrarySortFilterDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: SortingOptionsState

    private var librarySortListener: ((SortingOption) -> Unit)? = null

    companion object {
        val TAG: String = SortDialogFragment::class.java.simpleName
        const val SORTING = "SORTING"

        /**
         * The option is stored under SORTING and preselected when the view is configured.
         */
        fun newInstance(sortingType: SortingOption): SortDialogFragment {
            return SortDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SORTING, sortingType)
                }
            }
        }
    }

    val selectedSortType: SortingOption?
        get() = presenter.selectedOption

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LibrarySortFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same SORTING key that the arguments bundle uses.
        outState.putParcelable(SORTING, presenter.selectedOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        configureViews()
    }

    fun setLibrarySortListener(librarySortListener: (SortingOption) -> Unit) {
        this.librarySortListener = librarySortListener
    }

    private fun applyAndDissmiss() {
        // Waits 300 ms on the main thread before reporting and closing; the isAdded check skips
        // both if the fragment was removed in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            // The option is read when the delay ends, so this reports whatever the presenter holds
            // at that moment.
            librarySortListener?.invoke(presenter.selectedOption)
            dismiss()
        }, 300L)
    }

    private fun configureViews() {
        // This calls the presenter's no-argument method, not this view's overload that takes a
        // list.
        with(presenter) {
            showOrHideSortingOptions()
        }
        binding.bottomSheetHeader.apply {
            setTitle(getString(StringIds.sort_title))
            setSubTitle(null)
        }

        // If no option was passed, nothing is preselected here.
        val sorting: SortingOption? = arguments?.getParcelable<SortingOption>(SORTING)
        sorting?.let {
            presenter.selectOption(it)
        }
    }

    private fun setListeners() = with(binding) {
        dateAddedSortType.setOnClickListener {
            presenter.selectOption(SortingOption.DateAddedOption)
            applyAndDissmiss()
        }
        publishDateSortType.setOnClickListener {
            // The publish-date row maps to DefaultSortOption, as it does in toggleOptions and
            // showOrHideSortingOptions.
            presenter.selectOption(SortingOption.DefaultSortOption)
            applyAndDissmiss()
        }
        alphabeticalSortType.setOnClickListener {
            presenter.selectOption(SortingOption.AlphabeticalOption)
            applyAndDissmiss()
        }
    }

    override fun toggleOptions(option: SortingOption) = binding.run {
        // All rows are cleared first, so at most one stays checked, and
        // jumpDrawablesToCurrentState skips the unchecking animation; any other option leaves all
        // three unchecked.
        dateAddedSortType.setSelectedStatus(false)
        dateAddedSortType.jumpDrawablesToCurrentState()
        publishDateSortType.setSelectedStatus(false)
        publishDateSortType.jumpDrawablesToCurrentState()
        alphabeticalSortType.setSelectedStatus(false)
        alphabeticalSortType.jumpDrawablesToCurrentState()

        when (option) {
            is SortingOption.DefaultSortOption -> {
                publishDateSortType.setSelectedStatus(true)
            }
            is SortingOption.DateAddedOption -> {
                dateAddedSortType.setSelectedStatus(true)
            }
            is SortingOption.AlphabeticalOption -> {
                alphabeticalSortType.setSelectedStatus(true)
            }
            else -> { /* Do nothing */ }
        }
    }

    override fun showOrHideSortingOptions(optionsToShow: List<SortingOption>) = binding.run {
        val options = listOf(dateAddedSortType, publishDateSortType, alphabeticalSortType)
        // Every row is hidden first, so rows missing from optionsToShow stay hidden; an empty list
        // hides all three, and duplicates are harmless.
        options.forEach { it.hide() }

        optionsToShow.forEach { option ->
            when (option) {
                is SortingOption.DefaultSortOption -> {
                    binding.publishDateSortType.show()
                }
                is SortingOption.DateAddedOption -> {
                    binding.dateAddedSortType.show()
                }
                is SortingOption.AlphabeticalOption -> {
                    binding.alphabeticalSortType.show()
                }
                else -> { /* Do nothing */ }
            }
        }
    }

    override fun updateSortType(option: SortingOption) {
        // Replaces the whole arguments bundle, so this option is what configureViews preselects
        // the next time the view is created.
        arguments = Bundle().apply {
            putParcelable(SORTING, option)
        }
    }
}
