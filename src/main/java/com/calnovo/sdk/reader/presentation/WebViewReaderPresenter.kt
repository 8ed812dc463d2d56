/*
 * Acts as the presenter for a WebView-based article reader. It turns the chosen theme colours and
 * font size into inline CSS, which applyJavascript injects through a javascript: URL. changeTheme
 * and setFontSize update that shared style state and then re-run the injection. getArticleLanguage
 * detects the article's locale in the background, and wikiText later uses that locale to look up
 * definitions of the selected text. Copy, share, search and translate requests are passed straight
 * to the resource manager.
 */
package com.calnovo.sdk.reader.presentation

import android.app.Application
import androidx.core.content.ContextCompat
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.executeTask
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.wiki.domain.WikiDefinition
import com.calnovo.sdk.wiki.domain.WikiInteractor
import java.util.Locale
import javax.inject.Inject

class WebViewReaderPresenter @Inject constructor(
    private val application: Application,
    private val view: ReaderWebViewContract.View,
    private val wikiInteractor: WikiInteractor,
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val languageIdentifierManager: LanguageIdentifierManager,
    private val readerWebViewResourceManager: ReaderWebViewResourceManager,
    private val coroutineDispatchers: CoroutineDispatchers) : ReaderWebViewContract.Presenter {

    /**
     * Only the definition lookup is stored here, so each new wikiText call can cancel the previous
     * one. The language-detection task is not tracked.
     */
    private var currentTask: CoroutineTask? = null

    /**
     * Stays null until setFontSize is called. It is inserted into the script as text followed by
     * "em".
     */
    private var fontSize: String? = null

    var wikiDefinition: WikiDefinition? = null

    /**
     * Starts as English and is reset to English if detection fails. wikiText passes it to the
     * definition lookup.
     */
    var articleLocale: Locale = Locale.ENGLISH

    override var themeStyle: String = ""

    override var viewMode: ReaderTheme = ReaderTheme.LIGHT

    private var customStyle: String = ""

    override fun applyJavascript() {
        // Each element's first inline style is saved once in data-reader-style. On later runs the
        // current theme is prepended to that saved original, so switching themes does not stack
        // earlier theme styles. The article body also gets the font size, for example fontSize
        // "1.2" gives font-size:1.2em.
        val javaScript = "javascript:" + """var allTags = document.body.getElementsByTagName("*");
                                        document.body.setAttribute('style','$themeStyle$customStyle');
                                        document.body.blur();
                                        for (i = 0; i < allTags.length; i++) {
                                            if (!allTags[i].hasAttribute('data-reader-style')) allTags[i].setAttribute('data-reader-style', allTags[i].getAttribute('style') || '');
                                            allTags[i].setAttribute('style','${themeStyle}' + allTags[i].getAttribute('data-reader-style'));
                                        }
                                        document.getElementById('article-body').setAttribute('style','${themeStyle};font-size:${fontSize}em');
                                        """.trimMargin()

        view.sendJavascriptToView(javaScript)
    }

    override fun changeTheme(viewMode: ReaderTheme) {
        this.viewMode = viewMode
        val backgroundColor = when (viewMode) {
            ReaderTheme.LIGHT -> R.color.reader_light_background
            ReaderTheme.SEPIA -> R.color.reader_sepia_background
            ReaderTheme.GREY -> R.color.reader_grey_background
            ReaderTheme.DARK -> R.color.reader_dark_background
        }.let { ContextCompat.getColor(application, it) }
        val textColor = when (viewMode) {
            ReaderTheme.LIGHT -> R.color.reader_light_primary_text
            ReaderTheme.SEPIA -> R.color.reader_sepia_primary_text
            ReaderTheme.GREY -> R.color.reader_grey_primary_text
            ReaderTheme.DARK -> R.color.reader_dark_primary_text
        }.let { ContextCompat.getColor(application, it) }
        // An opaque colour such as 0xFF112233 becomes "#ff112233", and argbToRgba then reorders it
        // to "#112233ff", the CSS #RRGGBBAA form.
        val backgroundRGBA = argbToRgba("#" + Integer.toHexString(backgroundColor))
        val textRGBA = argbToRgba("#" + Integer.toHexString(textColor))

        themeStyle =
            when (viewMode) {
                // An empty style for LIGHT leaves the page's own colours in place. Every other
                // theme forces both background and text colour.
                ReaderTheme.LIGHT -> ""
                else -> "background-color:$backgroundRGBA;color:$textRGBA;"
            }

        // The view receives the resolved ARGB background colour before the page is restyled.
        view.onViewModeChanged(this.viewMode, backgroundColor)
        applyJavascript()
    }

    override fun copyText(text: String) {
        readerWebViewResourceManager.copyText(text)
    }

    override fun getArticleLanguage(contents: String) {
        // Markup is stripped before identification so that tags and attributes are not counted as
        // article text. The result is only stored, and no view callback follows.
        executeTask(
            task = {
                val articleCleanHtml = htmlCleanerInteractor.cleanHtml(contents)
                languageIdentifierManager.identifyLanguage(articleCleanHtml)
            },
            onResponse = { locale -> articleLocale = locale },
            onError = { articleLocale = Locale.ENGLISH },
            coroutineDispatcher = coroutineDispatchers)
    }

    // Moves the alpha byte from the front (#AARRGGBB) to the end (#RRGGBBAA).
    private fun argbToRgba(argb: String) = "#${argb.substring(3)}${argb.substring(1, 3)}"

    override fun isTranslateAvailable() = readerWebViewResourceManager.isTranslateAvailable

    override fun searchText(text: String) {
        readerWebViewResourceManager.searchText(text)
    }

    override fun setFontSize(fontSize: String) {
        this.fontSize = fontSize
        applyJavascript()
    }

    override fun shareText(text: String) {
        readerWebViewResourceManager.shareText(text)
    }

    override fun translateText(text: String) {
        readerWebViewResourceManager.translateText(text)
    }

    override fun wikiText(text: String) {
        // The definition sheet opens at once. Its content arrives later through one of the
        // onDefinition callbacks.
        view.openDefinitionBS(text)
        // The text is split on whitespace, and only tokens made entirely of word characters are
        // kept, up to the first two. For example, "New York City!" gives ["New", "York"], and
        // "Hi!" gives an empty list.
        val words = text.split("\\s".toRegex())
                .filter { word -> word.isNotEmpty() && word.isNotBlank() && word.matches("[\\w\\d]+".toRegex()) }
                .run { if (size >= 2) subList(0,  2) else this }
        // Cancelling the earlier lookup stops a slow, stale response from overwriting the result
        // for newer selected text.
        currentTask?.cancel()
        currentTask = executeTask(
            task = {
                wikiInteractor.getDefinition(words, articleLocale)
            },
            onResponse = {
                wikiDefinition = it
                wikiDefinition?.apply {
                    // A response whose definition is null is reported as "no results" rather than
                    // as an error. Only a thrown failure reaches onDefinitionError.
                    if (definition != null) {
                        view.onDefinitionSuccess(this)
                    } else {
                        view.onDefinitionNoResults(this)
                    }
                }
            },
            onError = {
                view.onDefinitionError(it)
            },
            coroutineDispatcher = coroutineDispatchers)
    }
}
