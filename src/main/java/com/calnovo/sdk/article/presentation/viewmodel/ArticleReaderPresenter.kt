/*
 * Drives the article pager. setArticles replaces the id list, gives the view one placeholder page
 * per id (plus a thank-you page when all stories belong to one issue), pushes the reader's text
 * settings and loads the starting page. loadArticle fetches the article for one page. When the
 * answer is still for the current page, it shows the article and then either enables the bottom
 * bar and reads the saved state, or shows the preview dialog. Each async answer is checked against
 * currentPosition or currentArticle, so an answer for a page already left changes nothing.
 * toggleSavedArticle flips the last known saved state, so it relies on loadSavedState having
 * answered for that article.
 */
package com.calnovo.sdk.article.presentation.viewmodel

import analytics.Analytics
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.texttools.presentation.getReaderFontSize
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouViewItem

/**
 * Loads the article of the page the user is on, then its saved state; a previewed article gets
 * the unlock card instead of the reader's bottom bar. Saving needs a signed-in user; signed out,
 * the app's saved-articles listener takes over.
 */
class ArticleReaderPresenter internal constructor(
    private val view: ArticleReaderContract.View,
    private val articleInteractor: ArticleInteractor,
    private val calnovoPreferences: CalnovoProPreferences,
    private val userRepository: UserRepository,
    private val networkCache: NetworkCache,
    private val articleAnalytics: ArticleAnalytics,
    private val analytics: Analytics,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val articleNavigator: ArticleNavigator,
) : BasePresenter(), ArticleReaderContract.Presenter {

    /**
     * The ids behind the pager's pages, indexed by page position; setArticles replaces the
     * contents and addArticles appends to them.
     */
    override val articleList = mutableListOf<IssueArticleId>()

    /**
     * The page the user is on. loadArticle sets it before fetching, so an answer for an earlier
     * page can be recognised and dropped.
     */
    private var currentPosition = 0
    /**
     * The last article shown. It is null until the first load answers, and text-to-speech and the
     * read event do nothing while it is null.
     */
    private var currentArticle: ArticleInformation? = null
    /**
     * The saved state of currentArticle as last read or written; toggleSavedArticle saves when
     * this is false and deletes when it is true.
     */
    private var saved = false

    override fun setArticles(articleList: List<IssueArticleId>, currentPosition: Int, isMeteredPaywall: Boolean) {
        this.articleList.clear()
        this.articleList.addAll(articleList)
        // The explicit type argument makes this a List<BaseStoryViewItem>, so a ThankYouViewItem
        // can be appended below.
        val stories = articleList.map<IssueArticleId, BaseStoryViewItem> { EmptyArticleViewItem(it.issueSwipeId, it.articleSwipeId) }
        // An issue's stories (more than one, all of one issue) end with the thank-you page.
        val issueIds = articleList.map { it.issueSwipeId }.distinct()
        // Example: three ids all in issue 7 give issueIds [7], so with the preference on the pager
        // gets four pages, the last being ThankYouViewItem(0, 7). Ids from issues 7 and 8, or a
        // single id, get no thank-you page. single() is only reached when issueIds has exactly one
        // entry.
        val thankYou = calnovoPreferences.hasThankYouPage() && articleList.size > 1 && issueIds.size == 1
        view.loadStories(if (thankYou) stories + ThankYouViewItem(0, issueIds.single()) else stories)
        view.loadTextToolsPreferences(
            userRepository.readerFontSize.getReaderFontSize(),
            userRepository.readerTheme.getReaderTheme(),
            userRepository.readerScreenBrightness,
        )
        // Runs after the pages are loaded; an out-of-range currentPosition makes loadArticle
        // return without loading anything.
        loadArticle(currentPosition, isMeteredPaywall)
    }

    /**
     * Only the id list grows, so positions past the old end now resolve in loadArticle and
     * trackOpenExploreArticle.
     */
    override fun addArticles(articles: List<IssueArticleId>) {
        articleList.addAll(articles)
    }

    override fun loadArticle(position: Int, isMeteredPaywall: Boolean) {
        // An unknown position returns here and leaves currentPosition unchanged.
        val article = articleList.getOrNull(position) ?: return
        currentPosition = position
        runTask(
            block = { articleInteractor.getArticle(article.issueSwipeId, article.articleSwipeId) },
            onSuccess = { information ->
                // A slower answer for a page already left is dropped.
                if (position != currentPosition) return@runTask
                currentArticle = information
                view.onArticleLoaded(position, information)
                when (information) {
                    is ArticleInformation.Full -> {
                        view.hidePreviewDialog()
                        view.enableBottomBar()
                        // Only full articles have a saved state to show; previews leave the bottom
                        // bar disabled.
                        loadSavedState(information)
                    }
                    is ArticleInformation.Preview -> {
                        view.disableBottomBar()
                        view.showPreviewDialog()
                    }
                }
            },
            onError = view::showError,
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Signed out, the view shows the article as unsaved without asking the listener. Signed in,
     * the listener's answer is kept only while the same article, compared with equals, is still
     * current.
     */
    private fun loadSavedState(article: ArticleInformation) {
        if (!checkUserHasLogged()) return view.showSavedArticleState(saved = false, feedback = false)
        runTask(
            block = { calnovoPreferences.savedArticlesListener.isSaved(article.uniqueStoryId) },
            onSuccess = { isSaved ->
                if (article != currentArticle) return@runTask
                saved = isSaved
                view.showSavedArticleState(saved = isSaved, feedback = false)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Signed out, the tap is tracked and handed to the listener's manageLogoutUser, and nothing is
     * saved.
     */
    override fun toggleSavedArticle(articleInformation: ArticleInformation) {
        if (!checkUserHasLogged()) {
            articleAnalytics.trackClickSaveArticleSignedOut(fromCard = false)
            calnovoPreferences.savedArticlesListener.manageLogoutUser()
            return
        }
        // Decided from the last known state before the call, so the same value drives the listener
        // call, the analytics event and the new state.
        val save = !saved
        val listener = calnovoPreferences.savedArticlesListener
        // A successful save or delete is always tracked, but saved and the view change only if
        // this article is still current; a failure offers a retry for this article.
        runTask(
            block = {
                if (save) {
                    listener.createSavedArticle(articleInformation.uniqueStoryId)
                } else {
                    listener.deleteSavedArticle(articleInformation.uniqueStoryId)
                }
            },
            onSuccess = {
                if (save) articleAnalytics.trackActionSaveArticle(view.getSource()) else articleAnalytics.trackActionDeleteArticle(view.getSource())
                if (articleInformation != currentArticle) return@runTask
                saved = save
                view.showSavedArticleState(saved = save, feedback = true)
            },
            onError = { view.showRetrySavedArticle(articleInformation) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    override fun onTextToolsClicked() {
        view.trackOnTextToolsClicked()
        view.showTextTools()
    }

    override fun onTextToSpeechClicked() {
        // Nothing happens until an article has loaded; a missing image is passed as an empty
        // string.
        val article = currentArticle ?: return
        articleNavigator.navigateToTextToSpeech(
            StoryType.ARTICLE, article.publicationId, article.issueId, article.id,
            article.publicationName, article.issueName, article.title, article.image.orEmpty(),
        )
    }

    /**
     * A userId of NO_USER (-1) means signed out; any other value counts as signed in.
     */
    override fun checkUserHasLogged(): Boolean = userRepository.userId != NO_USER

    override fun clearNetworkCache() = networkCache.clear()

    override fun closeArticle() {
        onDestroy()
    }

    override fun saveScreenBrightnessValue(screenBrightness: Int) {
        userRepository.readerScreenBrightness = screenBrightness
    }

    override fun trackOpenExploreArticle() {
        // Uses the id at currentPosition, so it works before that page's article has answered.
        articleList.getOrNull(currentPosition)?.let {
            articleAnalytics.trackActionOpenExploreArticle(it.articleSwipeId, it.issueSwipeId, view.getSource())
        }
    }

    override fun trackEventArticleRead(readingTime: Long) {
        // Sends the reading time as its decimal string, with the current article's ids.
        val article = currentArticle ?: return
        analytics.trackAction(
            ACTION_ARTICLE_READ,
            mapOf(PARAM_ARTICLE_ID to article.id.toString(), PARAM_ISSUE_ID to article.issueId.toString(), PARAM_READING_TIME to readingTime.toString()),
        )
    }

    /**
     * Uses the given preview's ids, not currentArticle.
     */
    override fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview) {
        analytics.trackAction(
            ACTION_PAYWALL,
            mapOf(PARAM_ARTICLE_ID to previewArticleInformation.id.toString(), PARAM_ISSUE_ID to previewArticleInformation.issueId.toString()),
        )
    }

    private companion object {
        const val NO_USER = -1L
        const val ACTION_ARTICLE_READ = "ActionArticleRead"
        const val ACTION_PAYWALL = "ActionArticlePaywall"
        const val PARAM_ARTICLE_ID = "ArticleId"
        const val PARAM_ISSUE_ID = "IssueId"
        const val PARAM_READING_TIME = "ReadingTime"
    }
}
