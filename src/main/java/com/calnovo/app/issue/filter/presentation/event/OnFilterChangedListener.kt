package com.calnovo.app.issue.filter.presentation.event

import com.calnovo.app.issue.filter.domain.model.FilterOption

/** Told the filters the user applied. */
interface OnFilterChangedListener {
    fun onFilterChanged(filterOptions: List<FilterOption>)
}
