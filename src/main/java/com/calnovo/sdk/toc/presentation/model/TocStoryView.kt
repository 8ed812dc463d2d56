package com.calnovo.sdk.toc.presentation.model

/**
 * A row of the reader's table of contents. [firstPage] is the story's first PDF page (an index
 * from 0) as text; [query] and [plainText] are set while the contents are searched.
 */
data class TocStoryView(
    val id: Int,
    val title: String,
    val section: String,
    val pageRange: String,
    val thumbnail: String,
    val firstPage: String?,
    val query: String? = null,
    val plainText: String? = null
)
