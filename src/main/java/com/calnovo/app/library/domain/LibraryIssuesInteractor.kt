/*
 * Front for the library's issues, built on the loader, the stored configuration and connectivity.
 * Most calls pass straight through to one of them.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import javax.inject.Inject

/** The library's issues, its sorting and the connection the library's actions need. */
class LibraryIssuesInteractor @Inject constructor(
    private val loaderInteractor: LibraryIssuesLoaderInteractor,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val connectivityRepository: ConnectivityRepository,
) {
    fun getSortTypeFilter(): SortingOption = libraryConfigurationRepository.getLibrarySortType()

    fun saveSortTypeFilter(sorting: SortingOption) = libraryConfigurationRepository.saveMyLibrarySortType(sorting)

    fun isConnected() = connectivityRepository.isConnected()

    suspend fun getLibraryIssues(fromBackend: Boolean) = loaderInteractor.loadLibraryIssues(fromBackend)

    /** Every stored issue of the library, revoked and hidden ones included. */
    suspend fun fetchAllMyIssues() = loaderInteractor.getStoredIssues()

    /**
     * Reads only what is stored, with no backend sync, from the visible issues. A revoked,
     * unpublished or unstored issue gives null. Each call rebuilds the whole list just to find one
     * issue.
     */
    suspend fun getIssueItem(publicationId: Int, issueId: Int): LibraryIssueItem? =
        getLibraryIssues(fromBackend = false).firstOrNull { it.publicationId == publicationId && it.issueId == issueId }
}
