package com.calnovo.sdk.wiki.domain

import com.calnovo.core.presentation.coroutine.runIo
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request

/** Looks the selected words up in the encyclopedia of the article's language. */
class WikiInteractor(private val resourceManager: WikiResourceManager) {

    private val client = OkHttpClient()

    /** No entry for the words gives a definition without text; other failures throw. */
    suspend fun getDefinition(words: List<String>, locale: Locale): WikiDefinition = runIo {
        val title = words.joinToString(" ")
        client.newCall(Request.Builder().url(resourceManager.summaryUrl(title, locale)).build()).execute().use { response ->
            when {
                response.code == NOT_FOUND -> WikiDefinition(title, null, null)
                !response.isSuccessful -> throw IllegalStateException("The encyclopedia answered ${response.code}")
                else -> resourceManager.definitionOf(title, response.body!!.string())
            }
        }
    }

    private companion object {
        const val NOT_FOUND = 404
    }
}
