/*
 * Shows a swipeable pager of articles identified by issue and article id pairs, and hands loading,
 * saving and tracking to an injected presenter that reports back through view methods such as
 * loadStories and onArticleLoaded. The article list, the start position and the swipe input come
 * from the launch intent or, after recreation, from saved state, and onSaveInstanceState writes
 * them back under the same keys. Each page selection reports the reading time for the page being
 * left, resets the timer and asks the presenter for the new article. Near the end of the list, a
 * configured swipe listener supplies more ids, which are appended to both the adapter and the
 * presenter. The last loaded ArticleInformation is kept as currentArticle and drives the save
 * menu, sharing, text-tools tracking and the unlock card.
 */
package com.calnovo.sdk.article.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.domain.model.asFullType
import com.calnovo.sdk.article.domain.model.asPreviewType
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.ArticleReaderInterface
import com.calnovo.sdk.article.presentation.components.UnlockArticleCard
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.utils.SlideAnimation
import com.calnovo.sdk.reader.presentation.ReaderTimerManager
import com.calnovo.sdk.reader.presentation.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBar
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment
import com.calnovo.styles.setThemedContent
import extensions.hide
import extensions.isVisible
import extensions.toArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import share.ShareArticle

/**
 * Acts as the presenter's view, as the reader interface and as the listener for the bottom bar's
 * tool buttons.
 */
internal class ArticleReaderActivity : Hilt_ArticleReaderActivity(),
    ArticleReaderContract.View, ArticleReaderInterface, ReaderBottomBar.ToolsListener {

    @Inject
    override lateinit var mainPresenter: ArticleReaderContract.Presenter

    /**
     * Index of the page last selected or restored. loadStories and onRestart use it to move the
     * pager back to the same article.
     */
    private var currentPosition = 0
    /**
     * Sets how close to the end a page must be before more articles are requested. With 10 pages,
     * position > 10 - 1 - 1 = 8 holds only for position 9, so only the last page triggers a load.
     */
    private val offset = 1

    lateinit var adapter: HtmlReaderFragmentPagerAdapter
    /**
     * Stays null until the presenter first calls onArticleLoaded. Until then the save, share,
     * text-tools tracking, preview and conversion-box actions do nothing.
     */
    private var currentArticle: ArticleInformation? = null
    private var showMenuShare = false
    /**
     * Resumed and paused with the activity, then read and reset on each page change, so each
     * reported time covers only one article.
     */
    private val articleReadingTimeManager = ReaderTimerManager()

    private val unlockArticleCardViewModel: UnlockArticleCardViewModel by viewModels()

    /**
     * Paging input for the swipe listener. While it is null no further articles are requested; its
     * nextPage advances after each load, and it is kept in saved state.
     */
    private var articleSwipeInput: ArticleSwipeInput? = null
    private var isArticleSwiped = false

    private fun initArticles(
        savedInstanceState: Bundle?,
    ) {
        // Runs only when the launch intent has extras. List, position and swipe input come from
        // the saved bundle when there is one and from the extras otherwise, but the
        // metered-paywall flag is always read from the intent. A missing list becomes empty and a
        // missing position reads as 0.
        intent?.extras?.let { extras ->
            val bundle = savedInstanceState ?: extras
            val articles = bundle.getArticlesList()
            val currentPosition = bundle.getArticlePosition()
            articleSwipeInput = bundle.getArticleSwipeInput()
            this.currentPosition = currentPosition
            mainPresenter.setArticles(
                articleList = articles.orEmpty(),
                currentPosition = currentPosition,
                isMeteredPaywall = extras.isMeteredPaywall(),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The open event is tracked only when errorInReader reports no error for this state.
        if (!errorInReader(savedInstanceState)) {
            mainPresenter.trackOpenExploreArticle()
        }
        setupToolbar()
        setUpBottomBar()
        initArticles(savedInstanceState)

        binding.viewpagerHtmlReader.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Not implemented
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Not implemented
            }

            // Order matters: the elapsed time is sent before reset, so it is credited to the
            // article being left, and only then is the new position loaded. The unlock card and
            // the conversion box belong to the previous article, so both are hidden.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                setArticleSwiped(true)
                mainPresenter.trackEventArticleRead(articleReadingTimeManager.get())
                articleReadingTimeManager.reset()
                mainPresenter.loadArticle(
                    position = position,
                    isMeteredPaywall = intent?.extras?.isMeteredPaywall() ?: false,
                )
                checkEmitLoadNextPage(position)
                hidePreviewDialog()
                hideConversionBox()
            }
        })

        val composeView = binding.composeView

        // Ties the composition's disposal to the destruction of the view tree's lifecycle rather
        // than to detaching the view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setThemedContent {
            UnlockArticleCard(unlockArticleCardViewModel)
        }
    }

    private fun hideConversionBox() {
        binding.conversionBox.hide()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getExtras(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Position is taken from the pager itself, and the list from the presenter, so articles
        // appended by swipe loading survive recreation.
        outState.setArticlePosition(binding.viewpagerHtmlReader.currentItem)
        outState.setArticlesList(mainPresenter.articleList)
        outState.setArticleSwipeInput(articleSwipeInput)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading time is reported only when the activity is really going away, not when it is
        // recreated for a configuration change.
        if (!isChangingConfigurations) {
            mainPresenter.trackEventArticleRead(articleReadingTimeManager.get())
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter is given -1 as the brightness value when the user leaves with back.
        mainPresenter.saveScreenBrightnessValue(screenBrightness = -1)
    }

    override fun onRestart() {
        super.onRestart()
        // Only reload when the user has logged in or the article is behind a metered paywall
        if (!(mainPresenter.checkUserHasLogged() || currentArticle?.meteredPaywall != null)) {
            return
        }
        mainPresenter.clearNetworkCache()
        hidePreviewDialog()
        // Rebuilding the pages after clearing the network cache makes them fetch fresh content
        // before the pager is moved back to currentPosition.
        restartAdapter()
        binding.viewpagerHtmlReader.currentItem = currentPosition
        checkEmitLoadNextPage(binding.viewpagerHtmlReader.currentItem)
        mainPresenter.loadArticle(
            position = currentPosition,
            isMeteredPaywall = intent?.extras?.isMeteredPaywall() ?: false,
        )
    }

    /**
     * Setting the adapter to null and back to the same instance makes the ViewPager drop its pages
     * and recreate them. The adapter must already have been assigned by loadStories, because
     * reading an unset lateinit property throws.
     */
    private fun restartAdapter() {
        binding.viewpagerHtmlReader.adapter = null
        binding.viewpagerHtmlReader.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        articleReadingTimeManager.resume()
    }

    override fun onPause() {
        super.onPause()
        articleReadingTimeManager.pause()
    }

    override fun onStop() {
        super.onStop()
        // Closing the article and clearing the cache are skipped for configuration changes,
        // because the activity comes straight back.
        if (!isChangingConfigurations) {
            mainPresenter.closeArticle()
            mainPresenter.clearNetworkCache()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        // Three states: null hides the save item and leaves its icon and title alone, true shows a
        // filled icon tinted with the primary color and the delete label, and false shows an
        // outlined icon tinted for the theme with the save label.
        val posibleSavedArticle: Boolean? = getSavedArticle()
        val menuItem = menu.findItem(R.id.item_menu_save_article).apply {
            isVisible = posibleSavedArticle != null
        }

        val iconId: Int
        val titleId: Int
        when (posibleSavedArticle) {
            true -> {
                iconId = R.drawable.ic_filled_saved
                titleId = R.string.zsdk_a11y_deletearticle_button
                ContextCompat.getDrawable(this, iconId)?.also {
                    DrawableCompat.setTint(
                        it,
                        ContextCompat.getColor(this, R.color.reader_primary_color),
                    )
                }.also {
                    menuItem.icon = it
                }
            }

            false -> {
                // Dark, grey and sepia themes each have their own secondary text color; any other
                // theme uses high_emphasis.
                val iconTint = when (getCurrentReaderTheme()) {
                    ReaderTheme.DARK -> R.color.reader_dark_secondary_text
                    ReaderTheme.GREY -> R.color.reader_grey_secondary_text
                    ReaderTheme.SEPIA -> R.color.reader_sepia_secondary_text
                    else -> R.color.high_emphasis
                }
                iconId = R.drawable.ic_outlined_saved
                titleId = R.string.zsdk_a11y_savearticle_button
                ContextCompat.getDrawable(this, iconId)?.also {
                    DrawableCompat.setTint(
                        it,
                        ContextCompat.getColor(this, iconTint),
                    )
                }.also {
                    menuItem.icon = it
                }
            }

            // Returns before setting a title because the item is already hidden.
            null -> return onCreateOptionsMenu
        }
        menuItem.title = getString(titleId)
        return onCreateOptionsMenu
    }

    override fun loadStories(stories: List<BaseStoryViewItem>) {
        // A new adapter is built on every call. Calling checkEmitLoadNextPage afterwards covers a
        // reader opened directly on the last article, where no page selection would trigger a
        // load.
        adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, stories, getSource())
        binding.viewpagerHtmlReader.adapter = adapter
        binding.viewpagerHtmlReader.currentItem = currentPosition
        checkEmitLoadNextPage(binding.viewpagerHtmlReader.currentItem)
    }

    override fun showBottomBar() {
        SlideAnimation.slideShowBottom(binding.bottomBar)
    }

    override fun onArticleLoaded(position: Int, articleInformation: ArticleInformation) {
        currentArticle = articleInformation
        // Full articles map to a complete view item and previews to one carrying only publication,
        // issue and article ids. Either one is published with the article's metered-paywall value
        // as an event on readerScope.
        val extra = when (articleInformation) {
            is ArticleInformation.Full -> {
                articleInformation.toArticleViewItem()
            }

            is ArticleInformation.Preview -> {
                articleInformation.toPreviewArticleViewItem()
            }
        }
        readerScope.launch {
            this@ArticleReaderActivity.eventManager.invokeEvent(
                Event.ArticleAvailableEvent(extra, articleInformation.meteredPaywall),
            )
        }
    }

    private fun ArticleInformation.Full.toArticleViewItem(): ArticleViewItem {
        // Arguments are positional, so their order must match the ArticleViewItem constructor.
        return ArticleViewItem(
            publicationId,
            issueId,
            id,
            issueName,
            issueCover,
            publicationName,
            publicationName,
            isFeaturedArticle,
            uniqueStoryId,
        )
    }

    private fun ArticleInformation.Preview.toPreviewArticleViewItem(): PreviewArticleViewItem {
        return PreviewArticleViewItem(publicationId, issueId, id)
    }

    override fun onClickMenuSaveArticle() {
        // The presenter decides between saving and removing; the result comes back through
        // showSavedArticleState or showRetrySavedArticle.
        currentArticle?.let { mainPresenter.toggleSavedArticle(articleInformation = it) }
    }

    override fun onClickMenuShare() {
        // Sharing works only through the share listener in the SDK preferences. With no listener,
        // or no loaded article, nothing happens.
        currentArticle?.also {
            val sharedArticle =
                it.run {
                    ShareArticle(
                        name = title,
                        shortName = issueName,
                        categoryName = publicationName,
                        publicationID = publicationId,
                        issueId = issueId,
                        articleId = id,
                        verticalImage = image,
                        uniqueStoryId = uniqueStoryId,
                    )
                }
            CalnovoPro.sdk().preferences.shareActionListener?.onShareArticle(this, sharedArticle)
        }
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    override fun enableBottomBar() {
        // Marks the bar as allowed, and slides it in only when the bars are shown and it is
        // hidden, so the animation is not replayed on a visible bar.
        showBottomBar = true
        if (barsShown && !binding.bottomBar.isVisible()) {
            showBottomBar()
        }
    }

    override fun disableBottomBar() {
        showBottomBar = false
        binding.bottomBar.hide()
    }

    override fun setArticleSwiped(isArticleSwiped: Boolean) {
        this.isArticleSwiped = isArticleSwiped
    }

    override fun isArticleSwiped(): Boolean {
        return isArticleSwiped
    }

    override fun getShowMenuShare(): Boolean {
        // Whether the share item shows depends only on a share listener being configured, not on
        // the showMenuShare field.
        return CalnovoPro.sdk().preferences.shareActionListener != null
    }

    override fun setShowMenuShare(showMenuShare: Boolean) {
        this.showMenuShare = showMenuShare
    }

    private fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview) {
        mainPresenter.trackEventPaywall(previewArticleInformation)
    }

    // Asks the swipe listener for more articles once the last page is reached
    @VisibleForTesting
    fun checkEmitLoadNextPage(position: Int) {
        // Returns without loading if no swipe listener is configured, no swipe input was given, or
        // the pager has no adapter yet. The article list is captured before the coroutine starts,
        // so loadMore sees the list as it was at this moment.
        val articleSwipeListener = CalnovoPro.configuration?.articleSwipeListener ?: return
        val articleSwipeInput = articleSwipeInput ?: return
        val pagerAdapter = binding.viewpagerHtmlReader.adapter ?: return
        val count = pagerAdapter.count
        val articleList = mainPresenter.articleList

        if (position > count - 1 - offset) {
            readerScope.launch {
                val (newArticles, nextPage) = articleSwipeListener.loadMore(
                    lastInput = articleSwipeInput,
                    currentArticles = articleList,
                )
                // Only ids are known for new articles, so the adapter gets placeholders; their
                // content is loaded when the page is selected.
                val emptyArticleViewItemList = newArticles.map {
                    EmptyArticleViewItem(
                        issueId = it.issueId,
                        articleId = it.articleId,
                    )
                }
                (binding.viewpagerHtmlReader.adapter as HtmlReaderFragmentPagerAdapter?)?.addArticles(
                    emptyArticleViewItemList,
                )
                // nextPage is written into the stored input object, so the next loadMore call and
                // any saved state continue from the new page.
                this@ArticleReaderActivity.articleSwipeInput?.nextPage = nextPage
                // The presenter's list is extended after the adapter, keeping both indexed the
                // same way for loadArticle.
                mainPresenter.addArticles(newArticles)
            }
        }
    }

    private fun setUpBottomBar() {
        // The bar starts hidden until enableBottomBar or showBottomBar runs. Only the appearance
        // element is enabled, and taps on it come back through ToolsListener.
        binding.bottomBar.run {
            hide()
            setElements(
                showAppearance = true,
            )
            setElementsListeners(this@ArticleReaderActivity)
        }
    }

    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        brightness: Int,
    ) {
        super.loadTextToolsPreferences(fontSizeFromPreferences, themeFromPreferences, brightness)
    }

    override fun showError(error: Throwable) {
        // Errors are not shown here; they are published as an ErrorEvent for the event manager's
        // subscribers.
        readerScope.launch {
            eventManager.invokeEvent(Event.ErrorEvent(error))
        }
    }

    override fun getSource(): String {
        // Empty when the intent has no extras or no source screen.
        return intent.extras?.getSourceScreen() ?: ""
    }

    override fun showSavedArticleState(saved: Boolean, feedback: Boolean) {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which redraws the save icon
        // from the new state. The snackbar appears only when feedback is requested.
        setSavedArticle(saved = saved)
        invalidateOptionsMenu()
        if (feedback) {
            Snackbar
                .make(
                    binding.coordinatorLayout,
                    if (saved) R.string.saved_articles_add else R.string.saved_articles_delete,
                    Snackbar.LENGTH_SHORT,
                )
                .show()
        }
    }

    override fun showRetrySavedArticle(article: ArticleInformation) {
        // The retry action repeats the toggle with the same article passed in, not with
        // currentArticle.
        Snackbar.make(
            binding.coordinatorLayout,
            R.string.zsdk_unexpected_error_message,
            Snackbar.LENGTH_SHORT,
        ).setAction(
            R.string.zsdk_action_retry,
        ) { mainPresenter.toggleSavedArticle(article) }.show()
    }

    override fun sendEngagedReadingEvent(readingTimerCountdown: Boolean) {
        this.readingTimerCountdown = readingTimerCountdown
    }

    override fun showTextTools() {
        // Bars are shown before the dialog opens. The dialog starts from the current theme, font
        // size and brightness in text mode, offers text-to-speech only when the preferences enable
        // it, and reports changes back to this activity.
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            getCurrentReaderTheme(),
            readerFontSize,
            ReadMode.TEXT,
            getCurrentBrightness(),
            showTTS = CalnovoPro.sdk().preferences.isTTSEnabled(),
        ).apply {
            setTextToolsDialogListener(this@ArticleReaderActivity)
        }
        textToolsDialog?.show(
            supportFragmentManager,
            TextToolsDialogFragment.TAG,
        )
    }

    override fun trackOnTextToolsClicked() {
        currentArticle?.run {
            readerAnalytics.trackOnTextToolsClicked(
                issueId = issueId,
                publicationId = publicationId,
                readMode = ReadMode.TEXT,
                articleId = id,
                uniqueStoryId = this.uniqueStoryId,
            )
        }
    }

    @VisibleForTesting
    override fun showPreviewDialog() {
        // Does nothing unless the current article converts to a preview. The paywall event is
        // tracked each time the card is shown.
        currentArticle?.asPreviewType()?.let { articlePreview ->
            unlockArticleCardViewModel.show(
                articleInformation = articlePreview,
                getCurrentReaderTheme(),
            )
            trackEventPaywall(articlePreview)
        }
    }

    @VisibleForTesting
    override fun hidePreviewDialog() {
        unlockArticleCardViewModel.hide()
    }

    override fun getStory(): StoryViewItem? {
        // Returns the story at the pager's current item, or null when the adapter is missing or is
        // not the HTML adapter.
        return (binding.viewpagerHtmlReader.adapter as? HtmlReaderFragmentPagerAdapter)?.getStory(
            position = binding.viewpagerHtmlReader.currentItem,
        )
    }

    override fun clickOnNavigateToBribeTra(openBribeTra: Boolean) {
        // Requires a full article and a configured conversion-box listener; otherwise the click is
        // ignored.
        val fullArticleInformation = currentArticle?.asFullType() ?: return
        CalnovoPro.sdk().preferences.conversionBoxActionListener?.onConversionBoxClicked(
            this,
            fullArticleInformation,
            openBribeTra,
        )
    }

    companion object {
        /**
         * These keys serve both the launch intent extras and the saved instance state, so the same
         * Bundle getters read either source.
         */
        private const val EXTRA_ARTICLE_SWIPE_INPUT = "ARTICLE_SWIPE_INPUT"
        private const val EXTRA_ARTICLES_LIST = "ARTICLES_LIST"
        private const val EXTRA_ARTICLE_POSITION = "ARTICLE_POSITION"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"
        private const val EXTRA_METERED_PAYWALL_CTA = "METERED_PAYWALL_CTA"
        private const val EXTRA_IS_METERED_PAYWALL = "IS_METERED_PAYWALL"

        fun getCallingIntent(
            context: Context,
            issueId: Int,
            articleId: Int,
            sourceScreen: String,
            meteredPaywallCta: String?,
        ): Intent {
            // Wraps one article as a single-element list opened at position 0.
            val issueArticleIdList = listOf(IssueArticleId(issueId, articleId))
            return getCallingIntent(context, issueArticleIdList, 0, sourceScreen, meteredPaywallCta)
        }

        fun getCallingIntent(
            context: Context,
            issueArticleIdList: List<IssueArticleId>,
            currentArticlePosition: Int = 0,
            sourceScreen: String,
            meteredPaywallCta: String?,
            articleSwipeInput: ArticleSwipeInput? = null,
        ): Intent {
            val explorerIntent = Intent(context, ArticleReaderActivity::class.java)
            explorerIntent.putParcelableArrayListExtra(
                EXTRA_ARTICLES_LIST,
                issueArticleIdList.toArrayList(),
            )
            explorerIntent.putExtra(EXTRA_ARTICLE_POSITION, currentArticlePosition)
            explorerIntent.putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            explorerIntent.putExtra(EXTRA_METERED_PAYWALL_CTA, meteredPaywallCta)
            // Metered-paywall mode is derived from the call to action: any non-null value sets the
            // flag true and null sets it false.
            explorerIntent.putExtra(EXTRA_IS_METERED_PAYWALL, meteredPaywallCta != null)
            explorerIntent.putExtra(EXTRA_ARTICLE_SWIPE_INPUT, articleSwipeInput)

            return explorerIntent
        }

        private fun Bundle.getArticlesList(): List<IssueArticleId>? {
            return getParcelableArrayList(EXTRA_ARTICLES_LIST)
        }

        private fun Bundle.setArticlesList(list: List<IssueArticleId>?) {
            putParcelableArrayList(EXTRA_ARTICLES_LIST, list?.toArrayList())
        }

        private fun Bundle.getArticlePosition(): Int {
            // getInt returns 0 when the key is absent, so the reader opens on the first article.
            return getInt(EXTRA_ARTICLE_POSITION)
        }

        private fun Bundle.setArticlePosition(articlePosition: Int) {
            putInt(EXTRA_ARTICLE_POSITION, articlePosition)
        }

        private fun Bundle.getArticleSwipeInput(): ArticleSwipeInput? {
            // Returns null when nothing was stored under the key.
            return getSerializable(EXTRA_ARTICLE_SWIPE_INPUT) as ArticleSwipeInput?
        }

        private fun Bundle.setArticleSwipeInput(articleSwipeInput: ArticleSwipeInput?) {
            putSerializable(EXTRA_ARTICLE_SWIPE_INPUT, articleSwipeInput)
        }

        private fun Bundle.getSourceScreen(): String {
            // Falls back to an empty string when the source screen was never supplied.
            return getString(EXTRA_SOURCE_SCREEN, "")
        }

        private fun Bundle.getMeteredPaywallCta(): String {
            return getString(EXTRA_METERED_PAYWALL_CTA, "")
        }

        private fun Bundle.isMeteredPaywall(): Boolean {
            return getBoolean(EXTRA_IS_METERED_PAYWALL)
        }
    }
}
