/*
 * Forwards each SavedArticleListener call to a SavedArticlesInteractor, which Dagger's Lazy
 * creates on the first get() and reuses afterwards.
 */
package com.calnovo.app.article.domain

import com.calnovo.sdk.article.domain.SavedArticleListener
import dagger.Lazy
import javax.inject.Inject

class SavedArticleListenerImpl @Inject constructor(
    private val interactor: Lazy<SavedArticlesInteractor>
) : SavedArticleListener {
    override suspend fun createSavedArticle(uniqueArticleId: String) {
        return interactor.get().createSavedArticle(uniqueArticleId)
    }

    override suspend fun deleteSavedArticle(uniqueArticleId: String) {
        interactor.get().deleteSavedArticle(uniqueArticleId)
    }

    override suspend fun isSaved(uniqueArticleId: String): Boolean {
        return interactor.get().isSaved(uniqueArticleId)
    }

    /**
     * Passes "saved_article_button" instead of the interactor's default card id, so the signed-out
     * click is tracked with a false flag.
     */
    override fun manageLogoutUser(): Boolean {
        return interactor.get().manageLogoutUser("saved_article_button")
    }
}
