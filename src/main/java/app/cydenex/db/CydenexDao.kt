package app.cydenex.db

import kotlinx.coroutines.flow.Flow

interface CydenexDao {
    fun insertAll(cydenexEntity: List<CydenexEntity>)

    fun count(): Int

    suspend fun insert(entity: CydenexEntity)

    suspend fun deleteAll()

    /**
     * Emits the stored cydenex, or null when there is none.
     */
    fun observe(): Flow<CydenexEntity?>
}
