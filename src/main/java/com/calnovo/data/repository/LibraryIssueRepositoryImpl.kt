/*
 * Reads and writes the library issues table through one DAO, answering both as LibraryIssueEntity
 * rows for LibraryIssueRepository and as IssueModel for IssueStore. Each query is a WHERE fragment
 * with ? placeholders, and the values are bound in the same left-to-right order. Most IssueStore
 * methods delegate to the entity methods and map each row with toLibraryIssueRecord. The DAO is
 * the only state.
 */
package com.calnovo.data.repository

import app.library.LibraryIssueEntity
import app.library.LibraryIssueRepository
import app.library.toLibraryIssueEntity
import app.library.toLibraryIssueRecord
import app.model.IssueModel
import app.repository.IssueStore
import com.calnovo.data.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's library issues, kept in the app database.
 */
@Singleton
class LibraryIssueRepositoryImpl @Inject constructor(
    database: AppDatabase
) : LibraryIssueRepository, IssueStore {

    /**
     * Fetched once when the singleton is built, and every method goes through it.
     */
    private val dao = database.libraryIssueDao()

    override suspend fun getLibraryIssues(): List<LibraryIssueEntity> = dao.getIssues()

    override suspend fun getLibraryIssueCount(): Int = dao.count()

    /**
     * Builds one ? per status, joined by the default ", ", and binds the statuses in list order:
     * [1, 2] gives "status IN (?, ?)" bound to 1 and 2.
     */
    override suspend fun getIssueCountByStatuses(statuses: List<Int>): Int =
        dao.count("status IN (${statuses.joinToString { "?" }})", *statuses.toTypedArray())

    override suspend fun getIssueCountByEntitlement(entitlement: Int, status: Int): Int =
        dao.count("entitlementStatus = ? AND status = ?", entitlement, status)

    /**
     * Keeps rows whose entitlementStatus is neither statusReject nor statusArchived and whose
     * status is in the list. The two excluded values are bound first, then the statuses, to match
     * the placeholders from left to right.
     */
    override suspend fun getActiveLibraryIssues(
        statusReject: Int,
        statusArchived: Int,
        statuses: List<Int>
    ): List<LibraryIssueEntity> = dao.getIssues(
        "entitlementStatus != ? AND entitlementStatus != ? AND status IN (${statuses.joinToString { "?" }})",
        statusReject, statusArchived, *statuses.toTypedArray()
    )

    override suspend fun getLibraryIssuesForPublication(publicationId: Int): List<LibraryIssueEntity> =
        dao.getIssues("publicationId = ?", publicationId)

    /**
     * Throws NoSuchElementException when the library has no such issue.
     */
    override suspend fun getLibraryIssue(issueId: Int, worthId: Int): LibraryIssueEntity =
        dao.getIssues("issueId = ? AND publicationId = ?", issueId, worthId).first()

    /**
     * Returns dao.insert's Long for the one-row list; saveIssue treats -1 as not saved.
     */
    override suspend fun insertLibraryIssue(libraryIssue: LibraryIssueEntity): Long = dao.insert(listOf(libraryIssue))

    override fun countIssuesByStatus(localIssueStatus: Int): Int = dao.count("status = ?", localIssueStatus)

    override fun countIssuesByState(entitlementStatus: Int, statusReject: Int, isAllow: Boolean, isRightToLeft: Boolean): Int =
        dao.count(
            "entitlementStatus = ? AND entitlementStatus != ? AND isAllow = ? AND isRightToLeft = ?",
            entitlementStatus, statusReject, isAllow, isRightToLeft
        )

    override fun countIssuesByAccess(accessType: Int, entitlementStatus: Int, statusReject: Int): Int =
        dao.count("accessType = ? AND entitlementStatus = ? AND entitlementStatus != ?", accessType, entitlementStatus, statusReject)

    override suspend fun updateLibraryIssues(libraryIssue: List<LibraryIssueEntity>) {
        // Uses the same dao.insert as insertLibraryIssue for the whole list at once, and drops its
        // result.
        dao.insert(libraryIssue)
    }

    override fun countIssuesByFlags(entitlementStatus: Int, statusReject: Int, isAllow: Boolean): Int =
        dao.count("entitlementStatus = ? AND entitlementStatus != ? AND isAllow = ?", entitlementStatus, statusReject, isAllow)

    // IssueStore, the same library seen as IssueModel.

    override suspend fun getIssues(): List<IssueModel> = getLibraryIssues().map { it.toLibraryIssueRecord() }

    /**
     * True when the table holds at least one row, whatever its status.
     */
    override suspend fun hasDownloads(): Boolean = getLibraryIssueCount() > 0

    override fun countUnread(accountId: Int, quantity: Int, includeRead: Boolean, includeAlt: Boolean): Int =
        countIssuesByState(accountId, quantity, includeRead, includeAlt)

    /**
     * True when the DAO reports that at least one row was removed.
     */
    override suspend fun deleteIssues(accountId: List<Int>): Boolean = dao.delete(accountId) > 0

    override suspend fun isIssueSaved(accountId: Int, quantity: Int): Boolean = findIssue(accountId, quantity) != null

    override fun countDownloaded(accountId: Int, quantity: Int, limited: Boolean): Int =
        countIssuesByFlags(accountId, quantity, limited)

    override suspend fun getRecentIssues(): List<IssueModel> = getActiveLibraryIssues().map { it.toLibraryIssueRecord() }

    override suspend fun getProgress(accountId: Int, quantity: Int, quantity2: Int): Int =
        countIssuesByAccess(accountId, quantity, quantity2)

    override suspend fun saveIssue(issue: IssueModel): Boolean = insertLibraryIssue(issue.toLibraryIssueEntity()) != -1L

    /**
     * Matches on issueId alone, so a row with that id in any publication counts.
     */
    override suspend fun isFavorite(issueId: Int): Boolean = dao.count("issueId = ?", issueId) > 0

    /**
     * Runs the same query as getLibraryIssue, but an empty result gives null instead of throwing.
     */
    override suspend fun findIssue(accountId: Int, quantity: Int): IssueModel? =
        dao.getIssues("issueId = ? AND publicationId = ?", accountId, quantity).firstOrNull()?.toLibraryIssueRecord()

    override suspend fun getDownloadedIssues(): List<IssueModel> = getIssues()

    /**
     * Returns the rows whose isArchived is true, mapped the same way as getIssues.
     */
    override suspend fun getFavoriteIssues(): List<IssueModel> =
        dao.getIssues("isArchived = ?", true).map { it.toLibraryIssueRecord() }
}
