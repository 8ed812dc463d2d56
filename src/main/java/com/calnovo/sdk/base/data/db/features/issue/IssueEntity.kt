package com.calnovo.sdk.base.data.db.features.issue

/**
 * A row of the `issues` table, in the column order of IssueDao_Impl. downloadStatus holds a
 * DownloadStatus ordinal.
 */
data class IssueEntity(
    val issueId: Int,
    val issueLegacyId: Int,
    val publicationId: Int,
    @get:JvmName("getName") val issueName: String?,
    @get:JvmName("getCoverImage") val cover: String?,
    @get:JvmName("getHasPdf") val isPdf: Boolean,
    @get:JvmName("getHasXml") val isXml: Boolean,
    val allowPdf: Boolean,
    val allowXml: Boolean,
    val issueDir: String?,
    @get:JvmName("getRightToLeft") val isRtl: Boolean,
    val publishDate: Long,
    val ownerId: Long,
    val ownerAuthType: Int,
    val downloadStatus: Int,
    val lastReadPosition: Int?,
    @get:JvmName("getLastReaderMode") val lastReadMode: Int?,
    val lastOpenedDate: Long
)
