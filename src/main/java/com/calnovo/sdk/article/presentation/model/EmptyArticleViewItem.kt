package com.calnovo.sdk.article.presentation.model

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem

/**
 * A swipe page known only by its ids; its article loads when the page is selected. The
 * publication is not known yet.
 */
data class EmptyArticleViewItem(
    override val issueId: Int,
    val articleId: Int,
    override val publicationId: Int = 0
) : BaseStoryViewItem()
