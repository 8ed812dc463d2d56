/*
 * Reads one page of a storefront list for the account currently chosen, then turns its compact
 * items into IssueView objects for the list screens.
 */
package com.calnovo.app.issue.main.domain.interactor

import app.repository.AccountStore
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.entitlements.model.IssueView
import javax.inject.Inject
import services.NewsstandsService

/** A storefront list (its "view all"), read page by page from the chosen newsstand. */
class IssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val newsstandsConverter: NewsstandsConverter
) : BaseIssueListInteractor {

    override suspend fun getIssueList(
        listId: String,
        listType: String?,
        page: Int,
        pageLimit: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> {
        // Requires a current account: with none, the !! throws before any request is made.
        val cydenexId = newsstandsRepository.getCurrentAccount()!!.id
        val list = newsstandsService.getCompactList(cydenexId, listId, page, pageLimit, null, sortBy, userId)
        // Only the page's items are kept and converted.
        return newsstandsConverter.transformCompactIssueList(list.items)
    }
}
