package com.calnovo.app.article.domain

import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.ArticleSwipeListener
import dagger.Lazy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

/* Loads the next page of articles for the article swipe, either from a search query or from an explore tab.
    Explore results that are already in the swipe list are left out. */
@Singleton
class ArticlesSwipeLoadMoreManager @Inject constructor(
    private val searchResultsInteractor: Lazy<SearchResultsInteractor>,
    private val articlesInteractor: Lazy<ArticlesInteractor>,
) : ArticleSwipeListener {

    companion object {
        /**
         * No articles and no next page, so the swipe stops asking for more.
         */
        private val EMPTY: Pair<List<IssueArticleId>, Int?> = emptyList<IssueArticleId>() to null
    }

    override suspend fun loadMore(
        input: ArticleSwipeInput,
        swipeArticleTitles: List<IssueArticleId>,
    ): Pair<List<IssueArticleId>, Int?> {
        // Without a next page the list has ended, so no request is made.
        val nextPage = input.nextPage ?: return EMPTY
        val nextPageArticles = try {
            when (input) {
                is ArticleSwipeInputSearch -> {
                    searchResultsInteractor.get()
                        .searchStories(query = input.keyword, page = nextPage)
                        .mapNotNull {
                            // Results with no related issue cannot be opened in the swipe and are
                            // dropped.
                            it.relatedIssue?.let { issue ->
                                IssueArticleId(
                                    issueSwipeId = issue.issueId,
                                    articleSwipeId = it.id,
                                )
                            }
                        }
                }
                is ArticleSwipeInputExplore -> {
                    articlesInteractor.get()
                        .getArticlesContent(articlesTab = input.articlesTab, page = nextPage)
                        .mapNotNull {
                            it.relatedIssue?.let { issue ->
                                IssueArticleId(
                                    issueSwipeId = issue.issueId,
                                    articleSwipeId = it.id,
                                )
                            }
                        }
                        .filter { !swipeArticleTitles.contains(it) }
                }
                else -> null
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // A failure is logged and returns no ids with the same page, so paging can go on.
            Timber.w(ex, "Failed to load next page for $input")
            return emptyList<IssueArticleId>() to nextPage
        }

        // On success, returns the ids and the page after this one (page 3 gives 4). An unknown
        // input type returns EMPTY.
        return (nextPageArticles ?: return EMPTY) to nextPage.plus(1)
    }
}
