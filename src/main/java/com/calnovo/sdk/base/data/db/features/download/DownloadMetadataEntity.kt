package com.calnovo.sdk.base.data.db.features.download

/**
 * A row of the `download_metadata` table: one file of an issue to download from url to path.
 * type is a DownloadMetadataType ordinal.
 */
data class DownloadMetadataEntity(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val url: String?,
    val path: String?,
    val storyId: Int?,
    val adId: Int?,
    @get:JvmName("getCompleted") val isCompleted: Boolean,
    val pageNumber: Int,
    val type: Int
)
