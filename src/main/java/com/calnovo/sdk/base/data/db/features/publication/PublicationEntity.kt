package com.calnovo.sdk.base.data.db.features.publication

/**
 * A row of the `publication` table. The getters keep the column names (name, allowXml, allowPdf)
 * that PublicationDao_Impl binds.
 */
data class PublicationEntity(
    val publicationId: Int,
    @get:JvmName("getName") val publicationName: String?,
    @get:JvmName("getAllowXml") val isXml: Boolean,
    @get:JvmName("getAllowPdf") val isPdf: Boolean
)
