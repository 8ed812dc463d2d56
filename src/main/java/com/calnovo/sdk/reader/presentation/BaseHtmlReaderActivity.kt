package com.calnovo.sdk.reader.presentation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.ArticleReaderInterface
import com.calnovo.sdk.base.presentation.utils.SlideAnimation
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderBinding
import com.calnovo.sdk.story.presentation.StoryViewFragment
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import extensions.hide

/**
 * Base of the text readers: a pager of story pages under a toolbar with save and share, and a
 * bottom bar with the text tools. Tapping a page shows or hides the bars; theme and font size
 * chosen in the text tools apply to the open pages at once.
 */
abstract class BaseHtmlReaderActivity : BaseReaderActivity(), ArticleReaderInterface, TextToolsListener.TextModeActions {

    lateinit var articleAnalytics: ArticleAnalytics

    protected lateinit var binding: ZsdkActivityHtmlReaderBinding

    /** Whether the current page may show the bottom bar (a previewed article may not). */
    protected var showBottomBar = false

    protected var barsShown = true

    protected var textToolsDialog: TextToolsDialogFragment? = null

    protected var readingTimerCountdown = false

    private var savedArticle: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZsdkActivityHtmlReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** True when the reader can't run (the reader SDK isn't set up): the screen closes. */
    protected fun errorInReader(savedInstanceState: Bundle?): Boolean {
        if (CalnovoPro.configuration != null) return false
        finish()
        return true
    }

    protected fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    protected open fun getExtras(intent: Intent?) {
        intent?.let(::setIntent)
    }

    /** Null until the article's saved state is known: the save action stays hidden. */
    fun getSavedArticle(): Boolean? = savedArticle

    fun setSavedArticle(saved: Boolean) {
        savedArticle = saved
    }

    fun showBars() {
        barsShown = true
        supportActionBar?.show()
        if (showBottomBar) SlideAnimation.slideShowBottom(binding.bottomBar)
    }

    fun hideBars() {
        barsShown = false
        supportActionBar?.hide()
        binding.bottomBar.hide()
    }

    /** A page was tapped. */
    fun toggleBars() = if (barsShown) hideBars() else showBars()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.zsdk_menu_html_reader, menu)
        menu.findItem(R.id.item_menu_share).isVisible = getShowMenuShare()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.item_menu_save_article -> true.also { onClickMenuSaveArticle() }
        R.id.item_menu_share -> true.also { onClickMenuShare() }
        android.R.id.home -> true.also { onBackPressedDispatcher.onBackPressed() }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onReaderThemeSelected(theme: ReaderTheme) {
        super.onReaderThemeSelected(theme)
        pages().forEach { it.applyReaderTheme(theme) }
        invalidateOptionsMenu()
    }

    override fun onFontSizeSelected(fontSize: ReaderFontSize) {
        super.onFontSizeSelected(fontSize)
        pages().forEach { it.applyFontSize(fontSize) }
    }

    override fun onTextToSpeechClicked() {
        textToolsDialog?.dismiss()
        (this as? ArticleReaderContract.View)?.mainPresenter?.onTextToSpeechClicked()
    }

    private fun pages() = supportFragmentManager.fragments.filterIsInstance<StoryViewFragment>()
}
