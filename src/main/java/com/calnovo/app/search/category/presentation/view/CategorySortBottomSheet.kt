/*
 * Bottom sheet offering three sorts for the category issue list, each row paired with a sort
 * constant from CategoryIssueListInteractor. newInstance stores the current sort in the arguments.
 * onViewCreated marks the row whose sort equals that stored value and shows the recommended row
 * only when the configuration's isLoginRequired() is true. It also wires each row to pass its sort
 * to the listener from setOnSortSelectedListener and then dismiss. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.calnovo.app.search.category.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CategorySortFilterDialogBinding
import app.resources.StringIds
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import config.PublicationConfig
import javax.inject.Inject

/**
 * The category list's sort sheet: alphabetical, most popular and, where the app has
 * recommendations, recommended. Picking a row hands its sort to the list and closes the sheet.
 */
class CategorySortBottomSheet : HiltCategorySortBottomSheet() {

    @Inject
    lateinit var configurationRepository: PublicationConfig

    private var _binding: CategorySortFilterDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Null until a listener is set; a row tapped before that still dismisses the sheet but reports
     * nothing.
     */
    private var onSortSelected: ((String) -> Unit)? = null

    fun setOnSortSelectedListener(listener: (String) -> Unit) {
        onSortSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CategorySortFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomSheetHeader.setTitle(getString(StringIds.issue_list_sort_title))
        binding.bottomSheetHeader.setSubTitle(null)
        // The yusp_recommendations setting is read through isLoginRequired (PublicationConfig's pairing).
        binding.recommendedSortRow.visibility = if (configurationRepository.isLoginRequired()) View.VISIBLE else View.GONE
        // Null when no sort was passed, which leaves every row unselected.
        val selected = arguments?.getString(ARG_SORT_BY)
        rows().forEach { (row, sortBy) ->
            row.setSelectedStatus(sortBy == selected)
            row.setOnClickListener {
                onSortSelected?.invoke(sortBy)
                dismiss()
            }
        }
    }

    private fun rows() = listOf(
        binding.alphabeticalSortRow to CategoryIssueListInteractor.SORT_ALPHABETICAL,
        binding.mostPopularSortRow to CategoryIssueListInteractor.SORT_MOST_POPULAR,
        binding.recommendedSortRow to CategoryIssueListInteractor.SORT_RECOMMENDED
    )

    companion object {
        val TAG: String = CategorySortBottomSheet::class.java.simpleName
        private const val ARG_SORT_BY = "SORT_BY"

        fun newInstance(sortBy: String?) = CategorySortBottomSheet().apply {
            arguments = Bundle().apply { putString(ARG_SORT_BY, sortBy) }
        }
    }
}
