/*
 * Loads an issue's table of contents for the current account and marks saved stories by passing
 * the saved article ids to the mapper. Saving or unsaving a story is passed straight through to
 * the saved-articles interactor.
 */
package com.calnovo.app.issue.toc.domain.interactor

import app.repository.AccountStore
import app.toc.IssueTocMapper
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.issue.toc.domain.model.IssueTocInformation
import services.NewsstandsService

/** An issue's table of contents from the newsstand, each story marked when the user saved it. */
class TocListInteractor(
    private val newsstandsRepository: AccountStore,
    private val newsstandsService: NewsstandsService,
    private val savedArticlesInteractor: SavedArticlesInteractor,
) {
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformation {
        // A single request with PageLimit 100. A null response becomes an empty list, and null
        // entries are dropped.
        val tocList = newsstandsService.getIssueTocInformationList(newsstandsRepository.getCurrentAccountId(), issueId, PageLimit)
        return IssueTocMapper.transformToIssueTocList(tocList.orEmpty().filterNotNull(), savedArticlesInteractor.getSavedArticlesIds())
    }

    /**
     * The {} passed before onSuccess is a no-op callback; the caller supplies only success and
     * failure.
     */
    fun toggleSavedArticle(
        uniqueArticleId: String,
        isSaved: Boolean,
        sourceScreen: String,
        onSuccess: (Int) -> Unit,
        onFailure: () -> Unit,
    ) = savedArticlesInteractor.toggleSavedArticle(uniqueArticleId, isSaved, sourceScreen, {}, onSuccess, onFailure)

    private companion object {
        const val PageLimit = 100
    }
}
