/*
 * Holds a library list's chosen order, download filter and archive filter as one value.
 */
package com.calnovo.app.library.presentation.model

enum class DownloadStatusFilter { Downloaded, Completed }

enum class ArchiveFilter { All, Archived, NotArchived }

data class LibraryFilters(
    val sorting: SortingOption,
    val downloadStatus: DownloadStatusFilter,
    val archiveFilter: ArchiveFilter,
)
