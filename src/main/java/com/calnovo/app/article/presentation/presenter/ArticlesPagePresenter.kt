/*
 * Loads a tab's articles page by page, converts each page into story views and renders them to the
 * view as ArticleListState values. Loaded stories build up in articleList, which is also used to
 * open articles in the reader and to refresh saved flags. Issue-linked stories open through the
 * SDK reader; other stories open as external articles. Saved toggles render the new flag first and
 * restore the old one on failure. articlesTab must be assigned before loading, tracking or click
 * handling, because isLatestNews reads it and an unset lateinit property throws.
 */
package com.calnovo.app.article.presentation.presenter

import app.resources.StringIds
import app.story2.StoryView
import com.calnovo.app.article.domain.ArticleSwipeInputExplore
import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.app.article.presentation.view.ArticlesPageView
import com.calnovo.app.article.presentation.view.ArticlesViewRenderer
import com.calnovo.app.article.presentation.view.fragment.ArticleListState
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageState
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import javax.inject.Inject

class ArticlesPagePresenter @Inject constructor(
    private val view: ArticlesViewRenderer,
    private val articlesInteractor: ArticlesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val savedArticlesInteractor: SavedArticlesInteractor,
    private val newsstandsConverter: NewsstandsConverter,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), ArticlesPageView {

    /**
     * Set by the owner before use; decides latest-news behaviour and the source-screen name.
     */
    override lateinit var articlesTab: ArticlesTab
    /**
     * One-based page number for the next request; it advances only after a page that has items.
     */
    override var nextPageNum = 1

    /**
     * Every story loaded so far, in page order; the reader's article ids and start index come from
     * it.
     */
    private val articleList: MutableList<StoryView> = mutableListOf()

    private val isLatestNews: Boolean
        get() = articlesTab is LatestNewsTab

    override val hasSavedArticles: Boolean
        get() = savedArticlesInteractor.isFeatureEnabled()

    override val exploreDefaultTab: ArticlesTab
        get() = articlesInteractor.getFeaturedArticleTabFromId("free")

    override val meteredPaywallSourceScreen: String
        get() {
            // A tab that has not been set yet counts as the storefront
            val listCode = if (!::articlesTab.isInitialized) "" else when (articlesTab) {
                is FeaturedArticlesTab -> (articlesTab as FeaturedArticlesTab).listCode
                else -> ""
            }
            // Example: a FeaturedArticlesTab with listCode "most_read_articles" gives
            // "ExploreMostRead", a LatestNewsTab gives "" and so "Storefront", and any unlisted
            // code gives "ExploreFree".
            return when (listCode) {
                "" -> "Storefront"
                "trending_articles" -> "ExploreTrending"
                "most_read_articles" -> "ExploreMostRead"
                "article-recommendations" -> "ExploreRecommendedArticles"
                "article_trending_rank" -> "ExploreForYouTrending"
                else -> "ExploreFree"
            }
        }

    override fun getExploreContent() {
        // Latest news has a single page, so once one non-empty page has loaded, further calls
        // return before showing progress.
        if (isLatestNews && nextPageNum > 1) return
        showProgress()
        runTask(
            {
                // Fetches the page for the current nextPageNum; the converted list is what
                // onSuccess receives.
                val articles = articlesInteractor.getArticlesContent(articlesTab, nextPageNum)
                newsstandsConverter.transformFeaturedArticlesList(articles)
            },
            onSuccess = {
                articleList.addAll(it)
                showResultsInView(it)
                hideProgress()
                if (it.isNotEmpty()) {
                    // After an empty page the number stays the same, so the next call asks for the
                    // same page again.
                    nextPageNum++
                }
            },
            onError = {
                showError(it)
                hideProgress()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun trackScreen() {
        if (isLatestNews) {
            articlesInteractor.trackLatestNewsScreen()
        } else {
            // Every tab that is not latest news is tracked under this one fixed screen name.
            articlesInteractor.trackScreen("storefront_list_08")
        }
    }

    override fun clickOnStoryItem(storyView: StoryView, index: Int) {
        if (isLatestNews) {
            articlesInteractor.trackClickOnLatestNewsArticle(storyView.title)
        }
        // Only stories with a related issue can open in the reader; all others open by URL.
        if (storyView.relatedIssue != null) {
            openFeaturedArticle(storyView, index)
        } else {
            openExternalUrl(storyView.title, storyView)
        }
    }

    override fun onClickSaveArticle(
        uniqueArticleId: String,
        isSaved: Boolean
    ) {
        // onRender shows the toggled value (!isSaved), onSuccess shows the returned snackbar, and
        // onFailure puts back the original value and shows a generic error.
        savedArticlesInteractor.toggleSavedArticle(
            uniqueArticleId = uniqueArticleId,
            isSaved = isSaved,
            sourceScreen = meteredPaywallSourceScreen,
            onRender = { renderSavedArticle(uniqueArticleId, !isSaved) },
            onSuccess = { view.showSnackbar(it) },
            onFailure = {
                renderSavedArticle(uniqueArticleId, isSaved)
                view.showSnackbar(StringIds.generic_error_title)
            }
        )
    }

    override fun onLoadingCancelled() {
        // Treats a cancelled load as a teardown and calls BasePresenter's onDestroy.
        onDestroy()
    }

    override fun trackActionOpenExploreArticle(storyView: StoryView) {
        articlesInteractor.trackActionOpenExploreArticle(storyView, meteredPaywallSourceScreen)
    }

    private fun openFeaturedArticle(storyView: StoryView, index: Int) {
        // Passes true, while page loading in showProgress passes false.
        view.render(ArticleListState.ArticleListLoadingState(true))
        trackActionOpenExploreArticle(storyView)
        runTask(
            {
                // Stories without a related issue are dropped, so this list can be shorter than
                // articleList.
                val articlesIds = articleList.mapNotNull { article ->
                    article.relatedIssue?.let { relatedIssue ->
                        IssueArticleId(relatedIssue.issueId, article.id)
                    }
                }
                // Gives the reader the current page number and tab.
                val articleExploreSwipeInputExplore = ArticleSwipeInputExplore(nextPageNum, this.articlesTab)
                // startIndex counts the issue-linked stories before the clicked one, so it matches
                // the position in articlesIds. Example: with [A(issue), B(no issue), C(issue)] and
                // index 2, take(2) gives A and B, and one has an issue, so the start is 1, which
                // is C.
                calnovoSdkInteractor.openArticles(
                    articles = articlesIds,
                    startIndex = articleList.take(index).count { it.relatedIssue != null },
                    ctaSource = meteredPaywallSourceScreen,
                    swipeInput = articleExploreSwipeInputExplore
                )
            },
            onSuccess = {
                view.render(ArticleListState.ArticleListLoadedState(true))
            },
            onError = {
                view.render(ArticleListState.ArticleListLoadedState(true))
                onStoryRequestError(storyView, it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun openExternalUrl(title: String, storyView: StoryView) {
        view.render(ArticleListState.ArticleListLoadingState(true))
        runTask(
            { calnovoSdkInteractor.openExternalArticle(title, storyView.storyUrl, storyView.author) },
            onSuccess = { view.render(ArticleListState.ArticleListLoadedState(true)) },
            onError = {
                view.render(ArticleListState.ArticleListLoadedState(true))
                onStoryRequestError(storyView, it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Network failures show a Placeholder error on the story; any other failure shows Empty.
     */
    private fun onStoryRequestError(storyView: StoryView, throwable: Throwable) {
        if (throwable.isNetworkError()) {
            view.render(ArticleListState.StoryErrorState(storyView, ArticlesPageState.Placeholder))
        } else {
            view.render(ArticleListState.StoryErrorState(storyView, ArticlesPageState.Empty))
        }
    }

    internal fun renderSavedArticle(uniqueArticleId: String, isSaved: Boolean) {
        // Finds the story by uniqueStoryId. If none matches, the list is left as it was but is
        // still re-rendered.
        val index = articleList.indexOfFirst { it.uniqueStoryId == uniqueArticleId }
        if (index != -1) articleList[index] = articleList[index].copy(isSaved = isSaved)
        view.render(ArticleListState.ArticleListRefreshState(articleList))
    }

    private fun showProgress() {
        view.render(ArticleListState.ArticleListLoadingState(false))
    }

    private fun hideProgress() {
        view.render(ArticleListState.ArticleListLoadedState(false))
    }

    private fun showResultsInView(list: List<StoryView>) {
        // Idle only when the very first page is empty; an empty later page still renders
        // ArticleListData with an empty list.
        if (list.isEmpty() && nextPageNum == 1) {
            view.render(ArticleListState.ArticleListIdle)
        } else {
            view.render(ArticleListState.ArticleListData(list))
        }
    }

    /**
     * Same split as for story errors, and the view's isContentLoaded is passed along so the error
     * can take loaded content into account.
     */
    private fun showError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            view.render(
                ArticleListState.ArticleListErrorState(
                    errorType = ArticlesPageState.Placeholder,
                    isContentLoaded = view.isContentLoaded
                )
            )
        } else {
            view.render(
                ArticleListState.ArticleListErrorState(
                    errorType = ArticlesPageState.Empty,
                    isContentLoaded = view.isContentLoaded
                )
            )
        }
    }

    /**
     * Replaces the contents in place without touching nextPageNum, so paging continues from the
     * current number.
     */
    internal fun updateArticleList(articleList: List<StoryView>) {
        this.articleList.clear()
        this.articleList.addAll(articleList)
    }
}
