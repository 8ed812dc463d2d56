/*
 * Lets the presenter read the dialog's launch arguments and push value lists or menu updates back
 * to it.
 */
package com.calnovo.app.issue.filter.presentation

import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType

interface FilterView {
    val filterTypes: List<FilterType>?
    val restoredOptions: List<FilterOption>?
    fun showFilterOptions(
        selected: FilterOption,
        from: List<FilterOption>
    )
    /**
     * Has no effect until the menu fragment exists.
     */
    fun updateFilters(options: List<FilterOption>)
}
