package app.repository

import app.model.ArticleEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface LibraryStore {
    /**
     * Emits the user's entries as a Flow, which updates on change rather than being read once.
     */
    fun observeEntries(userId: Long): Flow<List<ArticleEntity>>

    suspend fun removeEntry(entryId: Long)

    suspend fun getSavedIds(): List<String>

    suspend fun setEntryTitle(entryId: Long, newTitle: String)

    /**
     * addEntry takes the asset id as a UUID, while isSaved and getSavedIds use Strings.
     */
    suspend fun addEntry(userId: Long, title: String, assetId: UUID)

    suspend fun clearEntries()

    suspend fun setEntryFlag(entryId: Long, saved: Boolean)

    suspend fun isSaved(assetId: String): Boolean
}
