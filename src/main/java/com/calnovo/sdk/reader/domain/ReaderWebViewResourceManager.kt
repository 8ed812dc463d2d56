/*
 * Turns selected text into system actions: the clipboard service for copying, and implicit intents
 * for sharing through a chooser, web search and translation. Every intent goes out through start,
 * which adds the flag needed to launch from any context.
 */
package com.calnovo.sdk.reader.domain

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/** What the device does with text selected in a story: copy, share, search and translate it. */
class ReaderWebViewResourceManager(private val context: Context) {

    /** A translator app is installed. */
    val isTranslateAvailable: Boolean
        get() = context.packageManager.queryIntentActivities(Intent(Intent.ACTION_TRANSLATE), 0).isNotEmpty()

    /**
     * The text also serves as the clip's label.
     */
    fun copyText(text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun shareText(text: String) = start(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
    )

    fun searchText(text: String) = start(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text))

    fun translateText(text: String) = start(Intent(Intent.ACTION_TRANSLATE).putExtra(Intent.EXTRA_TEXT, text))

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the held context is not an Activity,
     * such as the application context.
     */
    private fun start(intent: Intent) = context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
