package app.repository

import app.model.Category

/**
 * Fetches articles grouped by Category and removes one by id.
 */
interface ArticleStore {
    suspend fun getArticles(): List<Category>

    suspend fun removeArticle(id: Int)
}
