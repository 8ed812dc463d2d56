/*
 * Declares the explore tab list and what a view asks of it: load or refresh the tabs, map an id to
 * a tab, select a tab by position, and drop a tab.
 */
package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.presenter.Presenter

/** The explore screen's presenter: its tabs. */
interface ArticlesPresenter : Presenter {
    var articlesTabList: MutableList<ArticlesTab>

    val shouldShowTabs: Boolean

    fun getDefaultTabId(): String?

    fun getExploreTabFromId(tabId: String?): ArticlesTab

    fun loadTabs(refresh: Boolean)

    fun onTabSelected(position: Int)

    fun removeTab(tab: ArticlesTab)
}
