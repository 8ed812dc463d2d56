package com.calnovo.sdk.story.presentation

import java.io.File
import java.io.Serializable

/**
 * A story that starts on a PDF page, offered when switching that page to text mode.
 */
data class StoriesAvailableOnPageViewItem(
    val storyId: Int,
    val title: String,
    val intro: String,
    val thumbnailUrl: String?,
    val localPath: File?,
    val hasContent: Boolean,
    val pageRange: String
) : Serializable
