/*
 * Loads one page of a publication's issues of one type for the shared issue-list screens. It takes
 * the current account's id, asks the newsstand service for that page, drops null entries and
 * converts the rest into list items.
 */
package com.calnovo.app.issue.publication.domain

import app.repository.AccountStore
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import javax.inject.Inject
import services.NewsstandsService

/** A publication's issues of one type (back or special issues), page by page. */
class PublicationIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val newsstandsConverter: NewsstandsConverter
) : BaseIssueListInteractor {

    /** [listId] is the publication id, [listType] the issue type. */
    override suspend fun getIssueList(
        listId: String,
        listType: String?,
        page: Int,
        pageLimit: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> {
        // Requires a current account and a non-null numeric listType, for example "1". Otherwise
        // the !! throws, or toInt throws NumberFormatException.
        val cydenexId = newsstandsRepository.getCurrentAccount()!!.id
        val issues = newsstandsService.getPublicationIssues(cydenexId, listId, listType!!.toInt(), page, pageLimit)
        return newsstandsConverter.transformPublicationIssueList(issues.filterNotNull())
    }
}
