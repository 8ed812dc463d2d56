package com.calnovo.sdk.reader.presentation

import java.io.File
import java.io.Serializable

/**
 * A page offered in the bookmark dialog of a spread, with whether it is bookmarked already.
 */
data class PdfToBookmarkViewItem(
    val index: Int,
    val pageNumber: String,
    val uri: String,
    val folioNumber: String,
    val imagePath: File,
    val isBookmarked: Boolean
) : Serializable
