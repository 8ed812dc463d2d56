package com.calnovo.sdk.article.domain

/**
 * The app's saved articles, as the article reader's save button uses them.
 */
interface SavedArticleListener {
    suspend fun createSavedArticle(uniqueArticleId: String)

    suspend fun deleteSavedArticle(uniqueArticleId: String)

    suspend fun isSaved(uniqueArticleId: String): Boolean

    /**
     * Called when a signed-out user presses save; true when the app took care of it.
     */
    fun manageLogoutUser(): Boolean
}
