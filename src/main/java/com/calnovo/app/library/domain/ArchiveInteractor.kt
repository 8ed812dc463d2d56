/*
 * Archives or unarchives issues. It builds one request entry for each issue found in the local
 * store and sends the whole request with putArchived or deleteArchived, depending on isArchive. It
 * then writes the same flag into the local store. An issue missing from the store is left out of
 * the request, but it still reaches the local update, which then returns false.
 */
package com.calnovo.app.library.domain

import app.repository.IssueStore
import com.calnovo.app.library.domain.mapper.ArchiveState
import com.calnovo.app.library.domain.mapper.mapArchive
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.services.model.response.ArchiveIssueDto
import javax.inject.Inject
import services.NewsstandsService
import user.UserManagerRepository

/** Archives and unarchives the user's issues on the backend and in the local library. */
class ArchiveInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val issueStore: IssueStore,
    private val userManagerRepository: UserManagerRepository,
) {
    suspend fun archiveIssues(issueItems: List<LibraryIssueItem>, isArchive: Boolean) {
        val userId = userManagerRepository.getUserId()
        // The entitlement id is sent only for entitlement access, and the checkout id only for
        // checkouts; otherwise each is null.
        val request = issueItems.mapNotNull { item ->
            issueStore.findIssue(item.issueId, item.publicationId)?.let { issue ->
                ArchiveIssueDto(
                    userId = userId,
                    issueId = issue.issueId,
                    entitlementId = issue.entitlementId.takeIf { item.accessType == LibraryIssueItem.ACCESS_TYPE_ENTITLEMENT },
                    checkoutId = issue.checkoutId.takeIf { item.isCheckout() },
                )
            }
        }
        // If the backend call throws, the local update below is skipped.
        if (isArchive) newsstandsService.putArchived(request) else newsstandsService.deleteArchived(request)
        updateArchiveState(issueItems.map { mapArchive(it.copy(isArchive = isArchive)) })
    }

    /** Stores each issue's archived state; false when an issue is not in the library. */
    suspend fun updateArchiveState(states: List<ArchiveState>): Boolean = states.map { state ->
        issueStore.findIssue(state.issueId, state.publicationId)
            ?.let { issueStore.saveIssue(it.copy(isArchived = state.isArchived)) } ?: false
    }.all { it }
}
