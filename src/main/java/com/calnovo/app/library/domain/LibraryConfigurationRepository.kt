/*
 * Stored library settings: the sort option and the filters of the issue list and the bookmark
 * list, each with a getter and a saver. It also gives the sort options on offer and a cleanup of
 * the stored preferences that returns a Boolean.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.SortingOption

/** The library's stored choices: its sorting and the lists' filters. */
interface LibraryConfigurationRepository {
    fun cleanUpPreferences(): Boolean
    fun getAvailableSortingOptions(): List<SortingOption>
    fun getLibrarySortType(): SortingOption
    fun getMyLibraryBookmarkFilters(): LibraryFilters
    fun getMyLibraryFilters(): LibraryFilters
    fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters)
    fun saveMyLibraryFilters(libraryFilters: LibraryFilters)
    fun saveMyLibrarySortType(sorting: SortingOption)
}
