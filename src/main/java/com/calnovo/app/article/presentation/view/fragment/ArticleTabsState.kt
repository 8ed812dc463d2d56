/*
 * Holds the two states for article tabs: idle before any tabs exist, and loaded with the tab list.
 */
package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.article.presentation.model.ArticlesTab

sealed class ArticleTabsState {
    data class ArticleTabsLoaded(val tabs: List<ArticlesTab>) : ArticleTabsState() {
        override fun toString(): String = "Loaded(tabs=$tabs)"
    }

    object ArticleTabsIdle : ArticleTabsState()
}
