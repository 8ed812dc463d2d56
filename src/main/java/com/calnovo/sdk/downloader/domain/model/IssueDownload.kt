package com.calnovo.sdk.downloader.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the backend answers when the user may download an issue: the issue and its publication,
 * and where the issue's content document is.
 */
data class IssueDownload(
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String?,
    @SerializedName("allow_pdf") val allowPdf: Boolean,
    @SerializedName("allow_xml") val allowXml: Boolean,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int,
    @SerializedName("issue_name") val issueName: String?,
    @SerializedName("cover_image") val coverImage: String?,
    @SerializedName("has_pdf") val hasPdf: Boolean,
    @SerializedName("has_xml") val hasXml: Boolean,
    @SerializedName("right_to_left") val rightToLeft: Boolean,
    @SerializedName("publish_date") val publishDate: Long,
    @SerializedName("content_url") val contentUrl: String
) : Serializable
