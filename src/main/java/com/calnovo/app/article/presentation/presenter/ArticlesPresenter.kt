/*
 * Holds the tab list shown on the articles screen and pushes it to the view as render states. Tabs
 * come from the interactor and pass through fixTabList, which copies them into articlesTabList or,
 * when none arrive, puts in the single "free" featured tab. loadTabs renders an idle state before
 * the loaded one, and removeTab edits the same shared list before rendering it again.
 */
package com.calnovo.app.article.presentation.presenter

import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesView
import com.calnovo.app.article.presentation.view.fragment.ArticleTabsState
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class ArticlesPresenter @Inject constructor(
    private val view: ArticlesView,
    private val articlesInteractor: ArticlesInteractor
) : BasePresenter(), com.calnovo.app.article.presentation.view.ArticlesPresenter {

    override var articlesTabList = mutableListOf<ArticlesTab>()

    override fun getDefaultTabId() = articlesInteractor.getDefaultTabId()

    /**
     * Both a null tabId and an id the interactor does not resolve fall back to the "free" featured
     * tab.
     */
    override fun getExploreTabFromId(tabId: String?): ArticlesTab =
        tabId?.let { articlesInteractor.getFeaturedArticleTabFromId(it) }
            ?: articlesInteractor.getFeaturedArticleTabFromId("free")

    /**
     * A list holding only the fallback tab has size 1, so the tabs stay hidden.
     */
    override val shouldShowTabs: Boolean
        get() = articlesTabList.size > 1

    override fun loadTabs(refresh: Boolean) {
        view.render(ArticleTabsState.ArticleTabsIdle)
        fixTabList(articlesInteractor.getArticlesTabsList(refresh))
        view.render(ArticleTabsState.ArticleTabsLoaded(articlesTabList))
    }

    override fun onTabSelected(position: Int) {
        articlesInteractor.trackPaginatorPosition(position)
    }

    override fun removeTab(tab: ArticlesTab) {
        // Removing the last remaining tab leaves an empty list, which fixTabList swaps for the
        // "free" tab.
        articlesTabList.remove(tab)
        fixTabList(articlesTabList)
        view.render(ArticleTabsState.ArticleTabsLoaded(articlesTabList))
    }

    /**
     * toMutableList builds a new list, so articlesTabList never shares an instance with the
     * interactor's result.
     */
    private fun fixTabList(list: List<ArticlesTab>) {
        if (list.isEmpty()) {
            articlesTabList = mutableListOf<ArticlesTab>(
                articlesInteractor.getFeaturedArticleTabFromId("free")
            )
        } else {
            articlesTabList = list.toMutableList()
        }
    }
}
