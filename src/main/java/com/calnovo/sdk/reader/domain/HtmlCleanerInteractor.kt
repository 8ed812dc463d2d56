package com.calnovo.sdk.reader.domain

import android.text.Html
import javax.inject.Inject

/**
 * Turns a story's HTML into its plain text.
 */
class HtmlCleanerInteractor @Inject constructor() {
    fun cleanHtml(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
}
