package com.calnovo.app.search.main.domain

import android.content.Context
import org.json.JSONArray

/**
 * The user's recent searches, newest first, kept on the device until cleared (on sign-out).
 */
class RecentSearchRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getRecentSearches(): List<String> {
        val json = JSONArray(preferences.getString(KEY_RECENT_SEARCHES, "[]"))
        return List(json.length()) { json.getString(it) }
    }

    /** Moves a repeated query to the front; only the newest [MAX_RECENT_SEARCHES] are kept. */
    fun addRecentSearch(query: String) {
        val searches = listOf(query) + getRecentSearches().filter { !it.equals(query, ignoreCase = true) }
        preferences.edit()
            .putString(KEY_RECENT_SEARCHES, JSONArray(searches.take(MAX_RECENT_SEARCHES)).toString())
            .apply()
    }

    fun clearRecentSearchHistory() {
        preferences.edit().remove(KEY_RECENT_SEARCHES).apply()
    }

    companion object {
        private const val PREFERENCES = "recent_searches"
        private const val KEY_RECENT_SEARCHES = "recent_searches"
        const val MAX_RECENT_SEARCHES = 10
    }
}
