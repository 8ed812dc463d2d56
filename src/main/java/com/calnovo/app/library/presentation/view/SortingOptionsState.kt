/*
 * Contract for selecting a sorting option, reading the current selection and toggling option
 * visibility, with DEFAULT_OPTION as the shared default.
 */
package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.SortingOption

interface SortingOptionsState {
    fun selectOption(option: SortingOption)
    fun selectDefaultOption()
    val selectedOption: SortingOption
    fun showOrHideSortingOptions()
    companion object {
        val DEFAULT_OPTION = SortingOption.DefaultSortOption
    }
}
