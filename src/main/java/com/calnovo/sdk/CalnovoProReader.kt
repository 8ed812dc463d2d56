package com.calnovo.sdk

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId

/**
 * Opens the reader's screens: an issue in PDF or text mode, a page, a story, articles.
 */
interface CalnovoProReader {
    /** Opens the issue where it was left, in the mode it was read in (the default mode at first). */
    suspend fun openReader(issueId: Int)

    suspend fun openPdfByPage(issueId: Int, pageNumber: Int)

    suspend fun openStory(issueId: Int, storyId: Int)

    fun openArticles(
        articleIssues: List<IssueArticleId>,
        selectedIndex: Int,
        analyticsSource: String,
        cmsAssetId: String,
        swipeInput: ArticleSwipeInput?
    )

    fun openExternalArticle(url: String, title: String, initialStory: String)
}
