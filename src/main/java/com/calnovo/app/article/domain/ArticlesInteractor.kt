/*
 * Builds the explore feed's tabs and fetches their articles. Tabs come from a fixed table of
 * featured lists keyed by tab id, or are the single latest-news tab. getArticlesTabsList turns the
 * configured section ids into tabs. getArticlesContent switches on the tab's sealed type to pick
 * the matching repository, passing the current account id and a page size of PAGE_LIMIT. The track
 * methods pass their arguments straight on to ArticleAnalytics.
 */
package com.calnovo.app.article.domain

import app.repository.AccountStore
import app.resources.StringIds
import app.story2.StoryView
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.services.model.response.ArticleItemDto
import config.PublicationConfig
import dagger.Lazy
import javax.inject.Inject
import remote.FeaturedArticlesRepository
import remote.LatestNewsRepository
import resources.ResourcesRepository
import user.UserManagerRepository

/**
 * The explore feed: its tabs (the configured explore lists) and each tab's articles from the
 * backend, page by page, for the chosen newsstand.
 */
class ArticlesInteractor @Inject constructor(
    private val featuredArticlesRepository: Lazy<FeaturedArticlesRepository>,
    private val latestNewsRepository: Lazy<LatestNewsRepository>,
    private val newsstandsRepository: AccountStore,
    private val userManagerRepository: UserManagerRepository,
    private val analytics: ArticleAnalytics,
    private val configurationRepository: PublicationConfig,
    private val resourcesRepository: ResourcesRepository
) {

    /**
     * The free tab is the default, and it is also the fallback for unknown ids in
     * getFeaturedArticleTabFromId.
     */
    fun getDefaultTabId(): String = FREE_TAB_ID

    /** An unknown id gives the free tab. */
    fun getFeaturedArticleTabFromId(tabId: String): ArticlesTab {
        // Latest news is checked first because its id is not a key of featuredTabs.
        if (tabId == LatestNewsTab.LATEST_NEWS_ID) return latestNewsTab()
        // Example: "trending" gives a tab on "trending_articles", while "sports" is not a key, so
        // it becomes "free" and shows "free_articles". getValue cannot fail, because id is always
        // a key here.
        val id = tabId.takeIf { it in featuredTabs } ?: FREE_TAB_ID
        val (nameId, listCode) = featuredTabs.getValue(id)
        return FeaturedArticlesTab(id, resourcesRepository.getString(nameId), listCode)
    }

    /** The latest-news screen has that single tab; explore has one tab per configured list. */
    fun getArticlesTabsList(latestNews: Boolean): List<ArticlesTab> =
        if (latestNews) {
            listOf(latestNewsTab())
        } else {
            // Tabs keep the configured order, and ids other than the two known ones are dropped.
            // For example, ["featured_articles", "podcasts", "latest_news"] gives the free tab,
            // then latest news. A repeated id gives a repeated tab.
            configurationRepository.getSectionIds().mapNotNull {
                when (it) {
                    FEATURED_ARTICLES_LIST -> getFeaturedArticleTabFromId(FREE_TAB_ID)
                    LatestNewsTab.LATEST_NEWS_ID -> latestNewsTab()
                    else -> null
                }
            }
        }

    /** Page [page] (from 1) of the tab's articles; signed out, the featured ones are nobody's picks. */
    suspend fun getArticlesContent(articlesTab: ArticlesTab, page: Int): List<ArticleItemDto> {
        // Read anew on each call rather than kept, so each page uses the account that is current
        // at that moment.
        val cydenexId = newsstandsRepository.getCurrentAccountId()
        // Covers every subclass of the sealed ArticlesTab, so a new tab type must add a branch
        // here. Each Lazy repository is created on its first get().
        return when (articlesTab) {
            is LatestNewsTab -> latestNewsRepository.get().getLatestNews(cydenexId, page, PAGE_LIMIT)
            is FeaturedArticlesTab -> featuredArticlesRepository.get()
                .getFeaturedArticles(cydenexId, userManagerRepository.getUserId(), page, PAGE_LIMIT)
        }
    }

    fun trackPaginatorPosition(position: Int) = analytics.trackExploreTabPosition(position)

    fun trackScreen(screen: String) = analytics.trackExploreScreen(screen)

    fun trackLatestNewsScreen() = analytics.trackExploreScreen(LATEST_NEWS_SCREEN)

    fun trackClickOnLatestNewsArticle(title: String) = analytics.trackClickLatestNewsArticle(title)

    /**
     * Sends the story id, plus the related issue's id when the story has one, else null.
     */
    fun trackActionOpenExploreArticle(storyView: StoryView, sourceScreen: String) =
        analytics.trackActionOpenExploreArticle(storyView.id, storyView.relatedIssue?.issueId, sourceScreen)

    private fun latestNewsTab() = LatestNewsTab(resourcesRepository.getString(StringIds.tab_title_latest_news))

    companion object {
        const val FREE_TAB_ID = "free"
        const val FEATURED_ARTICLES_LIST = "featured_articles"
        const val LATEST_NEWS_SCREEN = "latest_news"
        const val PAGE_LIMIT = 20

        /** Tab id to its name and the backend list it shows. */
        private val featuredTabs = mapOf(
            FREE_TAB_ID to (StringIds.explore_tab_free to "free_articles"),
            "trending" to (StringIds.explore_tab_trending to "trending_articles"),
            "most_read" to (StringIds.explore_tab_most_read to "most_read_articles"),
            "recommended" to (StringIds.explore_tab_recommended to "article-recommendations"),
            "for_you" to (StringIds.explore_tab_for_you to "article_trending_rank"),
        )
    }
}
