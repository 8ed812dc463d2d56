/*
 * Shows one story as HTML in a WebView, painted with the reader's theme colours and font scale.
 * The page's ids and a ready flag live in the arguments. onViewCreated asks the presenter to load
 * either the story or, while the page is not ready, an empty article; the presenter answers
 * through showLoading, showStory or showError. A page still waiting listens for an
 * article-available event with its own issue and story ids, then marks itself ready and loads that
 * article. The HTML, theme and font size outlive the view, so render repaints a recreated view
 * without loading again.
 */
package com.calnovo.sdk.story.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.calnovo.sdk.R
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.wiki.domain.WikiDefinition
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.json.JSONTokener

/**
 * One page of the text reader: the story's HTML. A page of the article swipe waits for its
 * article to load (the reader announces it), then shows it, full or as a preview. Tapping the
 * page shows or hides the reader's bars; selected text can be looked up, translated, searched,
 * shared or copied.
 */
class StoryViewFragment : Hilt_StoryViewFragment(), StoryViewContract.View, ReaderWebViewContract.View {

    /**
     * The lateinit fields are set by injection during onAttach, so they are ready by onCreate.
     */
    lateinit var presenter: StoryViewContract.Presenter

    /** The tools for text selected in the page: definition, translation, search, share, copy. */
    lateinit var webViewPresenter: ReaderWebViewContract.Presenter

    lateinit var eventManager: EventManager

    lateinit var meteredPaywallAnalytics: MeteredPaywallAnalytics

    /**
     * View references exist only between onCreateView and onDestroyView. Every use goes through
     * ?., so callbacks arriving after that do nothing.
     */
    private var webView: WebView? = null
    private var definition: DefinitionSheet? = null
    private var loading: ProgressBar? = null
    private var message: TextView? = null

    /**
     * Kept on the fragment rather than the view, so a new view can be painted from them directly.
     */
    private var html: String? = null
    private var theme = ReaderTheme.LIGHT
    private var fontSize = ReaderFontSize.NORMAL

    /**
     * Read from the arguments on each access.
     */
    private val issueId get() = requireArguments().getInt(ARG_ISSUE_ID)
    private val storyId get() = requireArguments().getInt(ARG_STORY_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is launched in the fragment's lifecycle scope, which is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch {
            // Only an article whose issue and article ids match this page is taken. Other pages'
            // articles and other article kinds are ignored.
            eventManager.subscribe(Event.ArticleAvailableEvent::class.java) { event ->
                when (val article = event.article) {
                    is ArticleViewItem -> if (article.issueId == issueId && article.articleId == storyId) {
                        // Setting the flag in the arguments means a later onViewCreated loads the
                        // page as a story instead of waiting again.
                        requireArguments().putBoolean(ARG_READY, true)
                        presenter.loadStory(article)
                    }
                    is PreviewArticleViewItem -> if (article.issueId == issueId && article.articleId == storyId) {
                        requireArguments().putBoolean(ARG_READY, true)
                        // Tracked each time a matching preview arrives, before it is loaded.
                        meteredPaywallAnalytics.trackPreviewShown(article.publicationId, article.issueId, article.articleId)
                        presenter.loadStory(article)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A single tap toggles the reader's bars when the host is a BaseHtmlReaderActivity; in any
        // other host it does nothing.
        val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                (activity as? BaseHtmlReaderActivity)?.toggleBars()
                return false
            }
        })
        // Every touch is fed to the detector, but the listener returns false, so the WebView still
        // scrolls and selects text itself.
        webView = SelectionWebView(context).apply { setOnTouchListener { _, event -> taps.onTouchEvent(event).let { false } } }
        loading = ProgressBar(context)
        // The error text is set up front and stays hidden until showError.
        message = TextView(context).apply {
            setText(R.string.zsdk_unexpected_error_message)
            visibility = View.GONE
        }
        // Because they are added after the WebView, the progress bar and the message sit centred
        // on top of it.
        return FrameLayout(context).apply {
            addView(webView)
            addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When HTML is already held, as when the view is recreated, it is repainted without asking
        // the presenter again.
        if (html != null) return render()
        val arguments = requireArguments()
        val publicationId = arguments.getInt(ARG_PUBLICATION_ID)
        // Ready pages load as a story with no title. Other pages load as an empty article, which
        // keeps loading until the matching article event arrives. EmptyArticleViewItem takes the
        // publication id last.
        presenter.loadStory(
            if (arguments.getBoolean(ARG_READY)) StoryViewItem(publicationId, issueId, storyId, null)
            else EmptyArticleViewItem(issueId, storyId, publicationId)
        )
    }

    /**
     * Dropping the references lets the old views be freed while the fragment itself lives on.
     */
    override fun onDestroyView() {
        webView = null
        loading = null
        message = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is told before the fragment finishes being destroyed.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        loading?.visibility = View.VISIBLE
        message?.visibility = View.GONE
    }

    override fun showStory(html: String, theme: ReaderTheme, fontSize: ReaderFontSize) {
        // The language is asked for only with the first HTML this fragment receives; later calls
        // just repaint.
        if (this.html == null) webViewPresenter.getArticleLanguage(html)
        this.html = html
        this.theme = theme
        this.fontSize = fontSize
        render()
    }

    override fun showError() {
        loading?.visibility = View.GONE
        message?.visibility = View.VISIBLE
    }

    override fun sendJavascriptToView(javascript: String) {
        // The string goes to loadUrl unchanged.
        webView?.loadUrl(javascript)
    }

    override fun onViewModeChanged(viewMode: ReaderTheme, backgroundColor: Int) {
        // Only the WebView background changes. The stored theme stays as it was, so the next
        // render paints with that theme again.
        webView?.setBackgroundColor(backgroundColor)
    }

    override fun openDefinitionBS(text: String) {
        // Each request opens a new sheet, and the results go to the latest one.
        definition = DefinitionSheet(requireContext(), text).also { it.show() }
    }

    override fun onDefinitionSuccess(wikiDefinition: WikiDefinition) {
        // A definition with no text shows an empty string.
        definition?.showText(wikiDefinition.definition.orEmpty())
    }

    override fun onDefinitionNoResults(wikiDefinition: WikiDefinition) {
        definition?.showText(getString(R.string.zsdk_wiki_no_results, wikiDefinition.title))
    }

    override fun onDefinitionError(error: Throwable) {
        definition?.showText(getString(R.string.zsdk_wiki_error))
    }

    /**
     * If the view or the HTML is missing, the theme is kept and used by the next render.
     */
    fun applyReaderTheme(theme: ReaderTheme) {
        this.theme = theme
        render()
    }

    /**
     * Works like applyReaderTheme: the size is stored, then painted when possible.
     */
    fun applyFontSize(fontSize: ReaderFontSize) {
        this.fontSize = fontSize
        render()
    }

    /** The story with the theme's colours and the font size as a style of its own. */
    private fun render() {
        // Nothing is painted until both the HTML and the view exist; the stored settings wait
        // until then.
        val html = html ?: return
        val webView = webView ?: return
        loading?.visibility = View.GONE
        message?.visibility = View.GONE
        // Each theme gives a background colour resource and a text colour resource.
        val (background, text) = when (theme) {
            ReaderTheme.LIGHT -> R.color.reader_light_background to R.color.reader_light_primary_text
            ReaderTheme.SEPIA -> R.color.reader_sepia_background to R.color.reader_sepia_primary_text
            ReaderTheme.GREY -> R.color.reader_grey_background to R.color.reader_grey_primary_text
            ReaderTheme.DARK -> R.color.reader_dark_background to R.color.reader_dark_primary_text
        }
        // The style goes ahead of the story's HTML. The font size is a multiple in em, so LARGE
        // gives font-size:1.25em.
        val style = "<style>body{background-color:${css(background)};color:${css(text)};font-size:${FONT_SCALE.getValue(fontSize)}em}</style>"
        // The view's own background matches the body, so no other colour shows around the content.
        webView.setBackgroundColor(ContextCompat.getColor(requireContext(), background))
        // Loaded as UTF-8 HTML with no base URL; each call replaces the whole page.
        webView.loadDataWithBaseURL(null, style + html, "text/html", "utf-8", null)
    }

    /** A web view whose selection menu offers the reader's text tools. */
    private inner class SelectionWebView(context: Context) : WebView(context) {
        /**
         * The system's callback is wrapped so the text tools join the selection menu while the
         * menu's other items still reach that callback.
         */
        override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode? =
            super.startActionMode(object : ActionMode.Callback2() {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    // The system items are created first, and the tools are appended after them.
                    callback.onCreateActionMode(mode, menu)
                    menu.add(Menu.NONE, R.id.zsdk_text_action_wiki, Menu.NONE, R.string.zsdk_text_action_wiki)
                    // Translate appears only when the presenter says it is available.
                    if (webViewPresenter.isTranslateAvailable()) {
                        menu.add(Menu.NONE, R.id.zsdk_text_action_translate, Menu.NONE, R.string.zsdk_text_action_translate)
                    }
                    menu.add(Menu.NONE, R.id.zsdk_text_action_search, Menu.NONE, R.string.zsdk_text_action_search)
                    menu.add(Menu.NONE, R.id.zsdk_text_action_share, Menu.NONE, R.string.zsdk_a11y_share_button)
                    menu.add(Menu.NONE, R.id.zsdk_text_action_copy, Menu.NONE, android.R.string.copy)
                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = callback.onPrepareActionMode(mode, menu)

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    // Items with one of the tool ids pick a presenter method; any other item goes
                    // back to the system callback.
                    val action: ((String) -> Unit) = when (item.itemId) {
                        R.id.zsdk_text_action_wiki -> webViewPresenter::wikiText
                        R.id.zsdk_text_action_translate -> webViewPresenter::translateText
                        R.id.zsdk_text_action_search -> webViewPresenter::searchText
                        R.id.zsdk_text_action_share -> webViewPresenter::shareText
                        R.id.zsdk_text_action_copy -> webViewPresenter::copyText
                        else -> return callback.onActionItemClicked(mode, item)
                    }
                    // The script result comes back JSON-encoded, so JSONTokener turns "\"two
                    // words\"" into the string two words. A null result, a non-string value or
                    // blank text runs no action.
                    evaluateJavascript("window.getSelection().toString()") { selected ->
                        (selected?.let { JSONTokener(it).nextValue() } as? String)?.takeIf { it.isNotBlank() }?.let(action)
                    }
                    // The menu closes at once; the action runs later, when the script result
                    // arrives.
                    mode.finish()
                    return true
                }

                override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
            }, type)
    }

    /** The definition of the selected words, loading until it arrives. */
    private class DefinitionSheet(context: Context, title: String) : BottomSheetDialog(context) {
        /**
         * Shows the loading text until showText replaces it.
         */
        private val text = TextView(context).apply { setText(R.string.zsdk_wiki_loading) }

        init {
            // Padding is in pixels; the title is 20sp and sits above the definition text.
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 32, 48, 48)
                addView(TextView(context).apply {
                    this.text = title
                    textSize = 20f
                })
                addView(text)
            })
        }

        fun showText(definition: String) {
            text.text = definition
        }
    }

    /**
     * Resolves the colour and drops its alpha byte, so 0xFFF4ECD8 becomes #F4ECD8.
     */
    private fun css(color: Int) = "#%06X".format(ContextCompat.getColor(requireContext(), color) and 0xFFFFFF)

    companion object {
        private const val ARG_INDEX = "INDEX"
        private const val ARG_TOTAL = "TOTAL"
        private const val ARG_SOURCE_SCREEN = "SOURCE_SCREEN"
        private const val ARG_PUBLICATION_ID = "PUBLICATION_ID"
        private const val ARG_ISSUE_ID = "ISSUE_ID"
        private const val ARG_STORY_ID = "STORY_ID"
        // Whether the page can load its story directly; it is false until the matching article
        // event sets it.
        private const val ARG_READY = "READY"

        // Covers every ReaderFontSize, so getValue in render always finds a scale.
        private val FONT_SCALE = mapOf(
            ReaderFontSize.SMALL to 0.85f,
            ReaderFontSize.NORMAL to 1f,
            ReaderFontSize.LARGE to 1.25f,
            ReaderFontSize.EXTRA_LARGE to 1.5f,
        )

        /** [index] of [total] stories (-1 for an article of the swipe). */
        fun newInstanceOfStoryViewFragment(index: Int, total: Int, item: BaseStoryViewItem, sourceScreen: String) =
            StoryViewFragment().apply {
                // Story, article and preview items carry their own id and are ready. An empty
                // article waits. Any other item, such as an ad, gets id 0 and is not ready.
                val (storyId, ready) = when (item) {
                    is StoryViewItem -> item.storyId to true
                    is ArticleViewItem -> item.articleId to true
                    is PreviewArticleViewItem -> item.articleId to true
                    is EmptyArticleViewItem -> item.articleId to false
                    else -> 0 to false
                }
                // Everything the page needs is kept in the arguments, so it survives recreation.
                arguments = bundleOf(
                    ARG_INDEX to index,
                    ARG_TOTAL to total,
                    ARG_SOURCE_SCREEN to sourceScreen,
                    ARG_PUBLICATION_ID to item.publicationId,
                    ARG_ISSUE_ID to item.issueId,
                    ARG_STORY_ID to storyId,
                    ARG_READY to ready,
                )
            }
    }
}
