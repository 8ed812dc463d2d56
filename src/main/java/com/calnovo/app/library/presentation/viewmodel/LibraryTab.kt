/*
 * Holds one library tab's identity and the items last loaded for it, and loads those items from a
 * composable. loadItems starts an effect that picks an issue or bookmark flow from the view model
 * by the tab's id. It writes each emitted list into current, together with the sorting, query and
 * publication the list was loaded for, and Compose observes current. Only V1 ids load anything, so
 * tabs with other ids keep the empty default.
 */
package com.calnovo.app.library.presentation.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived

data class LibraryTab(
    val id: LibraryTabId,
    val title: String,
) {
    /**
     * Declared outside the constructor, so the data class equals ignores it. ItemsState is not a
     * data class and compares by reference, so each assignment notifies readers even when the list
     * is unchanged.
     */
    var current: ItemsState by mutableStateOf(ItemsState())
        internal set

    @Composable
    fun loadItems(
        viewModel: LibraryMagazinesViewModel,
        sorting: SortingOption = viewModel.currentSorting,
        searchQuery: String = viewModel.currentQuery.orEmpty(),
        publicationId: Int? = viewModel.publicationId,
    ) {
        // A change in any of these keys cancels the running collection and starts a new one, so
        // results for an old query cannot overwrite those for a newer one.
        LaunchedEffect(id, sorting, searchQuery, publicationId) {
            // Other ids, such as the V2 ones built by the root view model, leave the effect idle.
            if (id is LibraryTabId.V1) {
                when (id) {
                    LibraryTabId.V1.Magazines -> {
                        // The three issue tabs share this call and differ only in the filter
                        // function passed.
                        viewModel.getIssuesFlowSortedBy(
                            filterFunction = filterNotArchived,
                            sortingOption = sorting,
                            query = searchQuery,
                            publicationId = publicationId,
                        )
                    }
                    LibraryTabId.V1.Downloaded -> {
                        viewModel.getIssuesFlowSortedBy(
                            filterFunction = filterDownloaded,
                            sortingOption = sorting,
                            query = searchQuery,
                            publicationId = publicationId,
                        )
                    }
                    LibraryTabId.V1.Archived -> {
                        viewModel.getIssuesFlowSortedBy(
                            filterFunction = filterArchived,
                            sortingOption = sorting,
                            query = searchQuery,
                            publicationId = publicationId,
                        )
                    }
                    // Bookmarks come from a separate flow that takes no filter function.
                    LibraryTabId.V1.Bookmarks -> {
                        viewModel.getBookmarksFlowSortedBy(
                            sortingOption = sorting,
                            query = searchQuery,
                            publicationId = publicationId,
                        )
                    }
                }.collect { items ->
                    current = ItemsState(
                        items = items,
                        sorting = sorting,
                        searchQuery = searchQuery,
                        publicationId = publicationId,
                    )
                }
            }
        }
    }

    /**
     * Keeps the parameters with the items so readers can tell which sort, query and publication
     * the list belongs to. The defaults describe a tab that has not loaded yet.
     */
    class ItemsState(
        val items: List<LibraryItem> = emptyList(),
        val sorting: SortingOption = SortingOption.DefaultSortOption,
        val searchQuery: String = "",
        val publicationId: Int? = null,
    )
}
