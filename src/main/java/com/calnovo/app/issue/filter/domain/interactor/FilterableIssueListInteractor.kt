/*
 * Loads a campaign's publications page by page from NewsstandsService and turns each one into an
 * IssueView card for its latest issue. The BaseIssueListInteractor entry ignores list type and
 * user id and calls the filter-aware overload with no filters. That overload turns the chosen
 * category and language into search parameters.
 */
package com.calnovo.app.issue.filter.domain.interactor

import app.repository.AccountStore
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import javax.inject.Inject
import services.NewsstandsService

/**
 * The publications (each with its latest issue) of a campaign, page by page, narrowed by the
 * filters chosen in the filter dialog.
 */
class FilterableIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore
) : BaseIssueListInteractor {

    /** [listId] is the campaign code. */
    override suspend fun getIssueList(
        listId: String,
        listType: String?,
        page: Int,
        pageLimit: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> = getIssueList(listId, emptyList(), page, pageLimit, sortBy)

    /**
     * Reads only the first option of each filter type; an "all" choice has a null id, so that
     * search parameter stays null.
     */
    suspend fun getIssueList(
        campaignCode: String,
        filters: List<FilterOption>,
        page: Int,
        pageLimit: Int,
        sortBy: String?
    ): List<IssueView> {
        // Needs a current account; with none, the non-null assertion throws NullPointerException.
        val cydenexId = newsstandsRepository.getCurrentAccount()!!.id
        // The category id must be numeric text: the presenter builds it from numeric ids, so id
        // "12" searches category 12, while other text would throw NumberFormatException.
        val categoryId = filters.firstOrNull { it.type == FilterType.Category }?.value?.id?.toInt()
        val languageCode = filters.firstOrNull { it.type == FilterType.Language }?.value?.id
        return newsstandsService.searchPublications(
            cydenexId, page, pageLimit, null, campaignCode, languageCode, categoryId, sortBy
        ).filterNotNull().map {
            IssueView(issueId = it.issueId, publicationId = it.id, issueName = it.issueName, cover = it.coverImage, publicationName = it.name)
        }
    }
}
