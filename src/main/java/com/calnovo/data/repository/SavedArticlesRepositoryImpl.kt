package com.calnovo.data.repository

import android.content.SharedPreferences
import androidx.room.withTransaction
import app.model.ArticleEntity
import app.repository.LibraryStore
import app.saved.data.SavedArticleEntity
import app.saved.data.toArticleEntity
import com.calnovo.data.db.AppDatabase
import com.calnovo.services.model.response.SavedArticleDto
import com.calnovo.services.savedarticles.services.SavedArticlesService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The signed-in user's saved articles: the backend holds them, the app database keeps the list the
 * backend last answered so the library shows it offline.
 */
@Singleton
class SavedArticlesRepositoryImpl @Inject constructor(
    private val database: AppDatabase,
    private val savedArticlesService: SavedArticlesService,
    private val sharedPreferences: SharedPreferences
) : LibraryStore {

    private val dao = database.savedArticlesDao()

    override fun observeEntries(userId: Long): Flow<List<ArticleEntity>> =
        dao.observeSavedArticles().map { articles -> articles.map { it.toArticleEntity() } }

    /**
     * Fetches the user's saved articles again (entryId is the user id).
     */
    override suspend fun removeEntry(entryId: Long) = store(entryId, savedArticlesService.getSavedArticles(entryId))

    override suspend fun getSavedIds(): List<String> = withContext(Dispatchers.IO) { dao.getSavedArticleIds() }

    /**
     * Unsaves the article (newTitle is its unique id) for the user (entryId).
     */
    override suspend fun setEntryTitle(entryId: Long, newTitle: String) =
        store(entryId, savedArticlesService.deleteArticle(entryId, newTitle))

    /**
     * Saves the article (title is its unique id) for the user.
     */
    override suspend fun addEntry(userId: Long, title: String, assetId: UUID) =
        store(userId, savedArticlesService.saveArticle(userId, SavedArticleDto(uniqueArticleId = title)), title to assetId)

    override suspend fun clearEntries() {
        dao.deleteAllSavedArticles()
        sharedPreferences.edit().remove(KEY_SAVED_ARTICLES_USER).apply()
    }

    /**
     * Fetches the user's list when saved is true, else forgets it.
     */
    override suspend fun setEntryFlag(entryId: Long, saved: Boolean) = if (saved) removeEntry(entryId) else clearEntries()

    override suspend fun isSaved(assetId: String): Boolean = withContext(Dispatchers.IO) { dao.getSavedArticle(assetId) != null }

    /**
     * Replaces the stored list with the backend's. Articles already stored keep their uuid; the
     * others get [newUuid] or a random one. A list of another user is never mixed in.
     */
    private suspend fun store(userId: Long, articles: List<SavedArticleDto>, newUuid: Pair<String, UUID>? = null) {
        database.withTransaction {
            if (sharedPreferences.getLong(KEY_SAVED_ARTICLES_USER, userId) != userId) dao.deleteAllSavedArticles()
            val uuids = dao.getSavedArticleIds().associateWith { dao.getSavedArticle(it)?.uuid }
            dao.deleteAllSavedArticles()
            dao.saveArticles(articles.map { dto ->
                val uuid = uuids[dto.uniqueArticleId]
                    ?: newUuid?.takeIf { it.first == dto.uniqueArticleId }?.second?.toString()
                    ?: UUID.randomUUID().toString()
                dto.toEntity(uuid)
            })
        }
        sharedPreferences.edit().putLong(KEY_SAVED_ARTICLES_USER, userId).apply()
    }

    private fun SavedArticleDto.toEntity(uuid: String) = SavedArticleEntity(
        uuid, uniqueArticleId, articleId, issueId, issueName, publicationId, publicationName, title, excerpt, section,
        thumbnailUrl, readingTime, aspectRatio, thumbnailWidth, thumbnailHeight,
        addedAt?.let { runCatching { dateFormat().parse(it) }.getOrNull() } ?: Date()
    )

    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private companion object {
        const val KEY_SAVED_ARTICLES_USER = "KEY_SAVED_ARTICLES_USER"
    }
}
