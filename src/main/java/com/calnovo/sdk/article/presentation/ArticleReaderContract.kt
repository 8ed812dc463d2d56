package com.calnovo.sdk.article.presentation

import com.calnovo.core.presentation.presenter.Presenter as BasePresenterContract
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme

/** The article reader: a pager of articles that load as they are reached. */
interface ArticleReaderContract {

    interface View {
        var mainPresenter: Presenter

        /** The pages of the pager, in order. */
        fun loadStories(stories: List<BaseStoryViewItem>)

        fun onArticleLoaded(position: Int, articleInformation: ArticleInformation)

        fun showBottomBar()

        fun enableBottomBar()

        fun disableBottomBar()

        fun setArticleSwiped(isArticleSwiped: Boolean)

        fun isArticleSwiped(): Boolean

        fun loadTextToolsPreferences(fontSizeFromPreferences: ReaderFontSize, themeFromPreferences: ReaderTheme, brightness: Int)

        fun showError(error: Throwable)

        /** The screen the reader was opened from, for analytics. */
        fun getSource(): String

        /** [feedback] tells the user that the article was saved or removed. */
        fun showSavedArticleState(saved: Boolean, feedback: Boolean)

        fun showRetrySavedArticle(article: ArticleInformation)

        fun sendEngagedReadingEvent(readingTimerCountdown: Boolean)

        fun showTextTools()

        fun trackOnTextToolsClicked()

        /** The unlock card over a previewed article. */
        fun showPreviewDialog()

        fun hidePreviewDialog()

        fun getStory(): StoryViewItem?

        fun clickOnNavigateToBribeTra(openBribeTra: Boolean)
    }

    interface Presenter : BasePresenterContract {
        /** The articles of the swipe, the opened one included. */
        val articleList: List<IssueArticleId>

        fun setArticles(articleList: List<IssueArticleId>, currentPosition: Int, isMeteredPaywall: Boolean)

        /** Appends the articles the swipe loaded after the last one. */
        fun addArticles(articles: List<IssueArticleId>)

        fun loadArticle(position: Int, isMeteredPaywall: Boolean)

        fun toggleSavedArticle(articleInformation: ArticleInformation)

        fun onTextToolsClicked()

        /** Opens the player reading the current article aloud. */
        fun onTextToSpeechClicked()

        fun checkUserHasLogged(): Boolean

        fun clearNetworkCache()

        fun closeArticle()

        /** -1 follows the system's brightness. */
        fun saveScreenBrightnessValue(screenBrightness: Int)

        fun trackOpenExploreArticle()

        fun trackEventArticleRead(readingTime: Long)

        fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview)
    }
}
