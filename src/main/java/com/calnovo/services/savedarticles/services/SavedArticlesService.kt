/*
 * Calls the saved-articles endpoints for a user, adding the injected project id and passing each
 * response through unwrap.
 */
package com.calnovo.services.savedarticles.services

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.SavedArticlesApi
import com.calnovo.services.model.response.SavedArticleDto
import fg.unwrap
import javax.inject.Inject
import javax.inject.Named

/**
 * The articles a user saved, kept by the backend so every device shows them.
 */
class SavedArticlesService @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
) {
    /**
     * The Retrofit proxy is built once, when the service is constructed.
     */
    private val api = retrofitAdapter.retrofit().create(SavedArticlesApi::class.java)

    suspend fun getSavedArticles(userId: Long) = api.getSavedArticles(projectId, userId).unwrap()

    suspend fun saveArticle(userId: Long, article: SavedArticleDto) = api.saveArticle(projectId, userId, article).unwrap()

    /**
     * Deleting is keyed by the String uniqueArticleId, not the numeric articleId.
     */
    suspend fun deleteArticle(userId: Long, uniqueArticleId: String) =
        api.deleteArticle(projectId, userId, uniqueArticleId).unwrap()
}
