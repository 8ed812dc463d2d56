package com.calnovo.app.issue.filter.presentation.event

import com.calnovo.app.issue.filter.domain.model.FilterOption

/** The filter dialog, as its menu and option pages report to it. */
interface OnFilterMenuListener {
    fun onOptionMenuSelected(menuOptionSelected: FilterOption)
    fun onFilterSelected(filterOption: FilterOption?)
    fun onResetClicked()
    fun onApplyClicked()
}
