package app.repository

import app.model.IssueModel

/**
 * Queries and updates stored issues: listing, recent, downloaded and favourite views, saving,
 * lookup, progress and deletion. countUnread and countDownloaded are not suspend functions, so
 * they are called synchronously. deleteIssues takes a list even though its parameter is named
 * accountId.
 */
interface IssueStore {
    suspend fun getIssues(): List<IssueModel>

    suspend fun hasDownloads(): Boolean

    fun countUnread(accountId: Int, quantity: Int, includeRead: Boolean, includeAlt: Boolean): Int

    suspend fun deleteIssues(accountId: List<Int>): Boolean

    suspend fun isIssueSaved(accountId: Int, quantity: Int): Boolean

    fun countDownloaded(accountId: Int, quantity: Int, limited: Boolean): Int

    suspend fun getRecentIssues(): List<IssueModel>

    suspend fun getProgress(accountId: Int, quantity: Int, quantity2: Int): Int

    suspend fun saveIssue(issue: IssueModel): Boolean

    suspend fun isFavorite(issueId: Int): Boolean

    suspend fun findIssue(accountId: Int, quantity: Int): IssueModel?

    suspend fun getDownloadedIssues(): List<IssueModel>

    suspend fun getFavoriteIssues(): List<IssueModel>
}
