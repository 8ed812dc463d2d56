/*
 * Lowercases the text, splits it into letter-only words, counts how many fall in each language's
 * stop-word set, and returns the Locale of the language with the most hits.
 */
package com.calnovo.sdk.base.presentation.utils

import android.content.Context
import java.util.Locale

/**
 * Guesses an article's language from how often each language's most common words occur in it;
 * English when none stands out.
 */
class LanguageIdentifierManager(private val context: Context) {

    fun identifyLanguage(text: String): Locale {
        val words = text.lowercase().split(Regex("[^\\p{L}]+"))
        // Ties go to the earlier entry, since maxByOrNull keeps the first maximum. For example,
        // "el gato y la casa" scores es 3 (el, y, la) and fr 1, giving Locale("es"); with zero
        // hits everywhere the result is English.
        val best = STOP_WORDS.maxByOrNull { (_, common) -> words.count { it in common } } ?: return Locale.ENGLISH
        return if (words.any { it in best.second }) Locale(best.first) else Locale.ENGLISH
    }

    private companion object {
        val STOP_WORDS = listOf(
            "en" to setOf("the", "and", "of", "to", "is", "in", "that", "with"),
            "es" to setOf("el", "la", "los", "las", "que", "y", "de", "por"),
            "fr" to setOf("le", "la", "les", "et", "des", "est", "que", "une"),
            "de" to setOf("der", "die", "das", "und", "ist", "nicht", "mit", "ein"),
            "it" to setOf("il", "che", "di", "gli", "una", "sono", "per", "non"),
            "pt" to setOf("o", "os", "que", "e", "do", "da", "não", "uma"),
        )
    }
}
