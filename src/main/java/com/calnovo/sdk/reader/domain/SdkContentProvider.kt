package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.toc.domain.TocStory

/**
 * The reader's stored content: downloaded issues, their stories and files.
 */
interface SdkContentProvider {
    fun getIssueInformation(issueId: Int): IssueInformation?

    fun getIssuesInformation(): List<IssueInformation>

    /** The issue's stories in reading order. */
    fun getStoryIds(issueId: Int): List<Int>

    fun getTocStories(issueId: Int): List<TocStory>

    /** Removes the issue's files and rows (not its bookmarks). */
    fun deleteIssue(issueId: Int)

    /** Removes every issue, download and bookmark. */
    fun clear()
}
