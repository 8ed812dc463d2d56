package com.calnovo.sdk.article.presentation.model

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem

/**
 * A full article in the article reader's pager.
 */
data class ArticleViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    val articleId: Int,
    val issueName: String,
    val issueCover: String?,
    val publicationName: String,
    val categoryName: String,
    val isFeaturedArticle: Boolean,
    val uniqueStoryId: String
) : BaseStoryViewItem()
