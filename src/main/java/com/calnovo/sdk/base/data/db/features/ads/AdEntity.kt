package com.calnovo.sdk.base.data.db.features.ads

/**
 * A row of the `ads` table. The position in the issue is stored in the column `idx`.
 */
data class AdEntity(
    val id: Int,
    val issueId: Int,
    val storyId: Int,
    val adId: Int,
    @get:JvmName("getIdx") val index: Int,
    val landscapeFile: String?,
    val portraitFile: String?,
    val url: String?,
    val folio: String?
)
