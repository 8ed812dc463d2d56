package com.calnovo.sdk.article.presentation.model

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem

/**
 * An article shown only as a preview, behind the paywall.
 */
data class PreviewArticleViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    val articleId: Int
) : BaseStoryViewItem()
