/*
 * Stores and restores the library's sorting and filter choices in SharedPreferences, and derives
 * the offered sort options from publication configuration. Each getter falls back to a fixed
 * default when its key is absent. The filter setters persist only the sorting value, plus a
 * boolean per filter, so only some filter values survive a save and reload.
 */
package com.calnovo.app.library.data

import android.content.SharedPreferences
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.presentation.model.ArchiveFilter
import com.calnovo.app.library.presentation.model.DownloadStatusFilter
import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.library.presentation.model.getSortingFrom
import config.PublicationConfig
import util.removeKeys
import extensions.saveBoolean
import extensions.saveInt

/**
 * Data source class for interacting with Library preferences.
 */
internal class LibraryPreferencesDataSource(
  private val configurationRepository: PublicationConfig,
  private val sharedPreferences: SharedPreferences
) : LibraryConfigurationRepository {
  /**
   * Clears the filter and sync keys, but the sort-type key survives. The method returns true
   * whatever removeKeys does.
   */
  override fun cleanUpPreferences(): Boolean {
    sharedPreferences.removeKeys(
      KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
      KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
      KEY_MY_LIBRARY_FILTERS_DOWNLOADED,
      KEY_MY_LIBRARY_FILTERS_ARCHIVED,
      KEY_IS_LIBRARY_SYNCED
    )
    return true
  }

  override fun getAvailableSortingOptions(): List<SortingOption> {
    // Each configured string is matched against an option's name; unmatched strings are dropped,
    // while order and duplicates are kept.
    return configurationRepository.getAssetPaths().mapNotNull {
      when (it) {
        SortingOption.DefaultSortOption.name -> SortingOption.DefaultSortOption
        SortingOption.DateAddedOption.name -> SortingOption.DateAddedOption
        SortingOption.AlphabeticalOption.name -> SortingOption.AlphabeticalOption
        else -> null
      }
    }
  }

  /**
   * When nothing has been saved, DefaultSortOption's value is read and converted by
   * getSortingFrom.
   */
  override fun getLibrarySortType() =
    getSortingFrom(
      sharedPreferences.getInt(
        KEY_MY_LIBRARY_SORT_TYPE,
        SortingOption.DefaultSortOption.value
      )
    )

  /**
   * Only the sorting is stored for bookmarks. The download status and archive filter are fixed, so
   * saved values for them are ignored.
   */
  override fun getMyLibraryBookmarkFilters() = LibraryFilters(
    sorting = getSortingFrom(
      sharedPreferences.getInt(
        KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
        SortingOption.DateAddedOption.value
      )
    ),
    downloadStatus = DownloadStatusFilter.Downloaded,
    archiveFilter = ArchiveFilter.All
  )

  override fun getMyLibraryFilters() = LibraryFilters(
    sorting = getSortingFrom(
      sharedPreferences.getInt(
        KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
        SortingOption.DefaultSortOption.value
      )
    ),
    downloadStatus = if (sharedPreferences.getBoolean(KEY_MY_LIBRARY_FILTERS_DOWNLOADED, false)) {
      DownloadStatusFilter.Downloaded
    } else {
      DownloadStatusFilter.Completed
    },
    archiveFilter = if (sharedPreferences.getBoolean(KEY_MY_LIBRARY_FILTERS_ARCHIVED, false)) {
      ArchiveFilter.Archived
    } else {
      ArchiveFilter.NotArchived
    }
  )

  override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) {
    sharedPreferences.saveInt(KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER, libraryFilters.sorting.value)
  }

  override fun saveMyLibraryFilters(libraryFilters: LibraryFilters) {
    sharedPreferences.saveInt(KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER, libraryFilters.sorting.value)
    // Only a Downloaded status is stored as true; any other status reads back as Completed.
    sharedPreferences.saveBoolean(KEY_MY_LIBRARY_FILTERS_DOWNLOADED, libraryFilters.downloadStatus == DownloadStatusFilter.Downloaded)
    // Only Archived is stored as true, so saving ArchiveFilter.All reads back as NotArchived.
    sharedPreferences.saveBoolean(KEY_MY_LIBRARY_FILTERS_ARCHIVED, libraryFilters.archiveFilter == ArchiveFilter.Archived)
  }

  override fun saveMyLibrarySortType(sorting: SortingOption) {
    sharedPreferences.saveInt(KEY_MY_LIBRARY_SORT_TYPE, sorting.value)
  }

  /**
   * The key strings double as the stored preference names; renaming one orphans its existing saved
   * value.
   */
  companion object {
    private const val KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER = "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER"
    private const val KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER = "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER"
    private const val KEY_MY_LIBRARY_FILTERS_DOWNLOADED = "KEY_MY_LIBRARY_FILTERS_DOWNLOADED"
    private const val KEY_MY_LIBRARY_FILTERS_ARCHIVED = "KEY_MY_LIBRARY_FILTERS_ARCHIVED"
    private const val KEY_MY_LIBRARY_SORT_TYPE = "KEY_MY_LIBRARY_SORT_TYPE"
    private const val KEY_IS_LIBRARY_SYNCED = "KEY_IS_LIBRARY_SYNCED"
  }
}
