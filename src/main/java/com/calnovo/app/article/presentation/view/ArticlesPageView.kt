/*
 * Declares the contract for an article page: mutable state for the current tab and the next page
 * number, content loading, tracking of screens and story opens, story clicks, saving articles, and
 * cancelling coroutine tasks when loading stops.
 */
package com.calnovo.app.article.presentation.view

import app.story2.StoryView
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter

interface ArticlesPageView : Presenter {

    var articlesTab: ArticlesTab

    var nextPageNum: Int

    fun getExploreContent()

    val exploreDefaultTab: ArticlesTab

    val hasSavedArticles: Boolean

    val meteredPaywallSourceScreen: String

    fun trackScreen()

    fun trackActionOpenExploreArticle(storyView: StoryView)

    fun clickOnStoryItem(storyView: StoryView, finalPosition: Int)

    fun onClickSaveArticle(articleId: String, isSaved: Boolean)

    override fun onDestroy()

    fun onLoadingCancelled()

    fun cancelTask(task: CoroutineTask)
}
