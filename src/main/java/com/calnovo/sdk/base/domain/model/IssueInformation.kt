package com.calnovo.sdk.base.domain.model

import java.io.Serializable

/**
 * A downloaded issue as the reader sees it. Serializable, so the reader screens get it through
 * their intent ("ISSUE_INFORMATION").
 */
data class IssueInformation(
    val issueId: Int,
    val publicationId: Int,
    val issueName: String?,
    val publicationName: String?,
    val coverImage: String?,
    val publishDate: Long,
    val numPdfPages: Int,
    val numStories: Int,
    val rightToLeft: Boolean,
    val ownerType: Int,
    val downloadStatus: Int,
    val lastReadPosition: Int?,
    val lastReaderMode: Int?,
    /** The issue has stories to read in text mode. */
    val isAllowHtml: Boolean
) : Serializable
