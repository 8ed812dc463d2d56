package com.calnovo.sdk.wiki.domain

import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

/**
 * Where the encyclopedia's summaries are asked for, in the article's language, and how its
 * answers read. The wiki_host system property (with %s for the language) overrides the address,
 * for runs against a stand-in.
 */
class WikiResourceManager {

    fun summaryUrl(title: String, locale: Locale): String =
        (System.getProperty("wiki_host")?.takeIf { it.isNotBlank() } ?: WIKI_HOST).format(locale.language) +
            "api/rest_v1/page/summary/" + URLEncoder.encode(title.replace(' ', '_'), "UTF-8")

    fun definitionOf(title: String, json: String): WikiDefinition = JSONObject(json).let { summary ->
        WikiDefinition(
            title = summary.optString("title", title),
            definition = summary.optString("extract").takeIf { it.isNotBlank() },
            url = summary.optJSONObject("content_urls")?.optJSONObject("mobile")?.optString("page"),
        )
    }

    private companion object {
        const val WIKI_HOST = "https://%s.wikipedia.org/"
    }
}
