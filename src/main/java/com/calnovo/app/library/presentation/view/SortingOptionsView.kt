/*
 * Callbacks a sorting UI implements to show the chosen sort, present the option list and toggle
 * one option.
 */
package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.SortingOption

interface SortingOptionsView {
    fun updateSortType(option: SortingOption)
    fun showOrHideSortingOptions(options: List<SortingOption>)
    fun toggleOptions(option: SortingOption)
}
