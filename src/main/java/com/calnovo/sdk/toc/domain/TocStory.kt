package com.calnovo.sdk.toc.domain

/**
 * An article of the reader's table of contents, with the PDF page it starts on.
 */
data class TocStory(
    val id: Int,
    val title: String,
    val section: String?,
    val pageIndex: Int?,
    val pageRange: String?,
    val thumbnail: String?,
)
