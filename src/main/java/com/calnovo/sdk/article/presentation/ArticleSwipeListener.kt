package com.calnovo.sdk.article.presentation

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId

/**
 * The app's way to give the article swipe more articles once its last one is reached.
 */
interface ArticleSwipeListener {
    /**
     * The articles after [lastInput]'s page, leaving out those already in [currentArticles], and
     * the page after them (null at the end).
     */
    suspend fun loadMore(
        lastInput: ArticleSwipeInput,
        currentArticles: List<IssueArticleId>,
    ): Pair<List<IssueArticleId>, Int?>
}
