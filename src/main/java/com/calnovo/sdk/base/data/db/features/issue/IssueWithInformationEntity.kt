package com.calnovo.sdk.base.data.db.features.issue

/**
 * An issue with its publication name, its page count and its story count (stories and ads).
 */
data class IssueWithInformationEntity(
    val issue: IssueEntity,
    val publicationName: String?,
    val pdfPageCount: Int,
    val storyCount: Int
)
