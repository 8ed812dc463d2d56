package com.calnovo.sdk

import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.toc.domain.TocStory

/**
 * The reader's content as the app manages it: issues downloaded or being downloaded, and the
 * user's bookmarks.
 */
interface CalnovoProContent {
    suspend fun getIssuesInformation(): List<IssueInformation>

    /** Throws when the issue is not stored. */
    suspend fun getIssueInformation(issueId: Int): IssueInformation

    suspend fun getIssueFileSize(issueId: Int): Long

    suspend fun downloadIssue(issueId: Int)

    suspend fun cancelDownload(issueId: Int)

    /** [forceDelete] removes the issue's bookmarks too. */
    suspend fun deleteIssue(issueId: Int, forceDelete: Boolean): Boolean

    suspend fun deleteIssues(issueIds: List<Int>, forceDelete: Boolean): Boolean

    fun getTocStories(issueId: Int): List<TocStory>

    suspend fun getPdfBookmarks(): List<PdfBookmark>

    suspend fun getStoryBookmarks(): List<StoryBookmark>

    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean

    suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>)

    suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>)

    suspend fun syncBookmarks()

    /** Removes everything downloaded and stops the downloader. */
    suspend fun reset()
}
