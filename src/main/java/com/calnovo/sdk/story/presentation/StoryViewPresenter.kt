/*
 * Loads one reader page's story HTML and hands it to the view with the user's stored theme and
 * font size. loadStory picks the id from the page type and fetches through the interactor with
 * runTask. Only when HTML comes back does it record a view in analytics and show the story. A null
 * result or a failure shows an error instead.
 */
package com.calnovo.sdk.story.presentation

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.story.domain.StoryViewInteractor
import com.calnovo.sdk.story.domain.analytics.StoryViewAnalytics
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.getReaderFontSize
import com.calnovo.sdk.texttools.presentation.getReaderTheme

/** Reads a page's story from its file and shows it in the user's theme and font size. */
class StoryViewPresenter(
    private val view: StoryViewContract.View,
    private val storyViewInteractor: StoryViewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository,
    private val storyViewAnalytics: StoryViewAnalytics,
) : BasePresenter(), StoryViewContract.Presenter {

    override fun loadStory(item: BaseStoryViewItem) {
        // Article and preview pages carry an articleId and story pages a storyId. Any other page
        // type, such as StoryAdViewItem or ThankYouViewItem, leaves the view showing loading and
        // starts no task.
        val storyId = when (item) {
            is ArticleViewItem -> item.articleId
            is PreviewArticleViewItem -> item.articleId
            is StoryViewItem -> item.storyId
            else -> return view.showLoading()
        }
        // The stored theme and size ints go through getReaderTheme and getReaderFontSize, so an
        // unknown stored value shows as LIGHT or NORMAL.
        runTask(
            block = { storyViewInteractor.getStoryHtml(item.publicationId, item.issueId, storyId) },
            onSuccess = { html ->
                if (html == null) return@runTask view.showError()
                storyViewAnalytics.trackStoryView(item.publicationId, item.issueId, storyId)
                view.showStory(html, userRepository.readerTheme.getReaderTheme(), userRepository.readerFontSize.getReaderFontSize())
            },
            onError = { view.showError() },
            coroutineDispatchers = coroutineDispatchers,
        )
    }
}
