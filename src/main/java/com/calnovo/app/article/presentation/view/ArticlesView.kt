package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.view.fragment.ArticleTabsState

/** The explore screen: shows the tabs the presenter renders. */
interface ArticlesView {
    val isContentLoaded: Boolean

    fun render(status: ArticleTabsState)

    fun selectTabFromDeeplink(tab: String)
}
