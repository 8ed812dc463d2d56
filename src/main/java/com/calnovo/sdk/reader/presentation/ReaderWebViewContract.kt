package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.wiki.domain.WikiDefinition

/** A story's web page and the tools for text selected in it. */
interface ReaderWebViewContract {

    interface View {
        fun sendJavascriptToView(javascript: String)

        fun onViewModeChanged(viewMode: ReaderTheme, backgroundColor: Int)

        /** Opens the definition sheet for [text] while it is looked up. */
        fun openDefinitionBS(text: String)

        fun onDefinitionSuccess(wikiDefinition: WikiDefinition)

        fun onDefinitionNoResults(wikiDefinition: WikiDefinition)

        fun onDefinitionError(error: Throwable)
    }

    interface Presenter {
        var themeStyle: String

        var viewMode: ReaderTheme

        fun applyJavascript()

        fun changeTheme(viewMode: ReaderTheme)

        /** Works out the article's language from its [contents], for the look-ups. */
        fun getArticleLanguage(contents: String)

        fun setFontSize(fontSize: String)

        fun isTranslateAvailable(): Boolean

        fun copyText(text: String)

        fun searchText(text: String)

        fun shareText(text: String)

        fun translateText(text: String)

        fun wikiText(text: String)
    }
}
