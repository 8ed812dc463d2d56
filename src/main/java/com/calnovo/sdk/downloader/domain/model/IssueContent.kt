package com.calnovo.sdk.downloader.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The content document of an issue: its PDF pages, stories and ads, each with the URLs of its
 * files. Page numbers count from 0.
 */
data class IssueContent(
    val pages: List<Page>?,
    val stories: List<Story>?,
    val ads: List<Ad>?
) {
    data class Page(
        val index: Int,
        val folio: String?,
        val pdf: String,
        val thumbnail: String?
    )

    data class Story(
        val id: Int,
        val index: Int,
        val title: String?,
        val intro: String?,
        val thumbnail: String?,
        @SerializedName("page_range") val pageRange: String?,
        val section: String?,
        val html: String,
        val images: List<String>?,
        val pages: List<Int>?
    )

    data class Ad(
        val id: Int,
        val index: Int,
        @SerializedName("story_id") val storyId: Int,
        val portrait: String?,
        val landscape: String?,
        val url: String?,
        val folio: String?
    )
}
