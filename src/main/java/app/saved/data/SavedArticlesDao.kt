/*
 * Storage contract for saved articles. Lookups and the bulk save are blocking calls. Single saves
 * and deletes suspend, and the list can be observed as a Flow.
 */
package app.saved.data

import kotlinx.coroutines.flow.Flow

interface SavedArticlesDao {
    fun observeSavedArticles(): Flow<List<SavedArticleEntity>>

    fun getSavedArticle(uniqueArticleId: String): SavedArticleEntity?

    fun getSavedArticleIds(): List<String>

    suspend fun saveArticle(article: SavedArticleEntity)

    /**
     * Both the list and its elements are nullable, so implementations must handle a null list and
     * skip null entries.
     */
    fun saveArticles(articles: List<SavedArticleEntity?>?)

    suspend fun deleteSavedArticle(uniqueArticleId: String)

    suspend fun deleteAllSavedArticles()
}
