/*
 * Fetches a category's publications through the newsstand search for the current account. For any
 * sort other than recommended, the server orders the page. For the recommended sort, the same page
 * is fetched unsorted, a ranking is taken from the recommendation service, and the results are
 * reordered locally.
 */
package com.calnovo.app.search.category.domain

import app.repository.AccountStore
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.services.model.response.SearchPublicationDto
import javax.inject.Inject
import services.NewsstandsService
import yusp.YuspRepository

/**
 * A category's publications (each with its latest issue), page by page, in the chosen sort; the
 * recommended sort puts the publications the recommendation engine ranks first.
 */
class CategoryIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val yuspRepository: YuspRepository
) : BaseIssueListInteractor {

    /** [listId] is the category id. */
    override suspend fun getIssueList(
        listId: String,
        listType: String?,
        page: Int,
        pageLimit: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> {
        // Throws when no account is current, so callers must have one.
        val cydenexId = newsstandsRepository.getCurrentAccount()!!.id
        val categoryId = listId.toInt()
        if (sortBy != SORT_RECOMMENDED) {
            return search(cydenexId, categoryId, page, pageLimit, sortBy).map { it.toIssueView() }
        }
        // Reordering happens only within the fetched page, and ranked publications missing from it
        // are ignored.
        val ranking = yuspRepository.getRecommendations(SCENARIO_CATEGORY, null, categoryId, page, pageLimit)
            .map { it.publicationId.toInt() }
        // Example: with ranking [7, 3] and search ids 3, 9, 7, the result is 7 (rank 0), 3 (rank
        // 1), then 9 (unranked, given rank 2). sortedBy is stable, so unranked publications keep
        // their search order at the end.
        return search(cydenexId, categoryId, page, pageLimit, null)
            .sortedBy { ranking.indexOf(it.id).let { rank -> if (rank < 0) ranking.size else rank } }
            .map { it.toIssueView() }
    }

    private suspend fun search(cydenexId: Int, categoryId: Int, page: Int, pageLimit: Int, sort: String?) =
        newsstandsService.searchPublications(cydenexId, page, pageLimit, null, null, null, categoryId, sort).filterNotNull()

    private fun SearchPublicationDto.toIssueView() =
        IssueView(issueId = issueId, publicationId = id, issueName = issueName, cover = coverImage, publicationName = name)

    companion object {
        const val SORT_ALPHABETICAL = "+name"
        const val SORT_MOST_POPULAR = "-relevance"
        const val SORT_RECOMMENDED = "recommended"
        private const val SCENARIO_CATEGORY = "CATEGORY"
    }
}
