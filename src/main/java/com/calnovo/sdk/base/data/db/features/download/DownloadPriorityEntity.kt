package com.calnovo.sdk.base.data.db.features.download

/**
 * A row of the `download_priority` table: an issue waiting to download. The highest priority
 * (the latest request time) downloads first.
 */
data class DownloadPriorityEntity(
    val publicationId: Int,
    val issueId: Int,
    @get:JvmName("getPriority") val timestamp: Long
)
