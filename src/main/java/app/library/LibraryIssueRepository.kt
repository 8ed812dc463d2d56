/*
 * Declares the storage operations for library issues: full and filtered lists, single lookups,
 * counts by status, entitlement, access and flags, and inserts or batch updates. Most of these are
 * suspend functions. The four countIssuesBy methods are plain calls instead.
 */
package app.library

import com.calnovo.domain.model.EntitlementStatus
import com.calnovo.domain.model.LibraryIssueStatus

interface LibraryIssueRepository {

    suspend fun getLibraryIssues(): List<LibraryIssueEntity>

    suspend fun getLibraryIssueCount(): Int

    suspend fun getIssueCountByStatuses(statuses: List<Int>): Int

    suspend fun getIssueCountByEntitlement(entitlement: Int, status: Int): Int

    /**
     * The defaults are enum ordinals, so reordering the EntitlementStatus or LibraryIssueStatus
     * constants changes the integers passed here. Kotlin lets overriding implementations inherit
     * these defaults but not redeclare them.
     */
    suspend fun getActiveLibraryIssues(
        statusReject: Int = EntitlementStatus.REVOKED.ordinal,
        statusArchived: Int = EntitlementStatus.ARCHIVED.ordinal,
        statuses: List<Int> = listOf(
            LibraryIssueStatus.PUBLISHED.ordinal,
            LibraryIssueStatus.ARCHIVED.ordinal,
        ),
    ): List<LibraryIssueEntity>

    suspend fun getLibraryIssuesForPublication(publicationId: Int): List<LibraryIssueEntity>

    suspend fun getLibraryIssue(issueId: Int, worthId: Int): LibraryIssueEntity

    suspend fun insertLibraryIssue(libraryIssue: LibraryIssueEntity): Long

    /**
     * Unlike the suspend queries, this and the other countIssuesBy methods are ordinary functions.
     * They finish on the caller's thread before returning.
     */
    fun countIssuesByStatus(localIssueStatus: Int): Int

    fun countIssuesByState(
        entitlementStatus: Int,
        statusReject: Int,
        isAllow: Boolean,
        isRightToLeft: Boolean,
    ): Int

    fun countIssuesByAccess(
        accessType: Int,
        entitlementStatus: Int,
        statusReject: Int,
    ): Int

    suspend fun updateLibraryIssues(libraryIssue: List<LibraryIssueEntity>)

    fun countIssuesByFlags(
        entitlementStatus: Int,
        statusReject: Int,
        isAllow: Boolean,
    ): Int
}
