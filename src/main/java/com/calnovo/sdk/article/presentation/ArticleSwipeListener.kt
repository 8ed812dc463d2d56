package com.calnovo.sdk.article.presentation

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId

/**
 * The app's way to give the article swipe more articles once its last one is reached.
 */
interface ArticleSwipeListener {
    /**
     * The articles after [input]'s page, leaving out those already in [swipeArticleTitles], and
     * the page after them (null at the end).
     */
    suspend fun loadMore(
        input: ArticleSwipeInput,
        swipeArticleTitles: List<IssueArticleId>,
    ): Pair<List<IssueArticleId>, Int?>
}
