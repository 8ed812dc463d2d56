package com.calnovo.sdk.reader.domain.model

import java.io.File

/**
 * A page in the thumbnails bar: its printed number, its index in the issue, the downloaded
 * thumbnail and the remote one to fall back on.
 */
data class ThumbnailItem(
    val folioNumber: String,
    val index: Int,
    val imageFile: File,
    val thumbnailUrl: String
)
