/*
 * Contract the filter dialog uses to drive filter state: loading, menu and value choices, reset,
 * apply, and one change listener.
 */
package com.calnovo.app.issue.filter.presentation

import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener

interface FilterPresenter {
    /**
     * Read by the dialog when it builds a new menu fragment.
     */
    var filterOptions: ArrayList<FilterOption>
    fun loadData()
    fun onResetFilters()
    fun onApplyFilters()
    fun openFilterOptions(menuOption: FilterOption)
    fun onFilterSelected(filterOption: FilterOption)
    fun unregisterOnFilterChangedListener()
    fun registerOnFilterChangedListener(listener: OnFilterChangedListener)
}
