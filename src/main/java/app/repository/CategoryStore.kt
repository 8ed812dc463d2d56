package app.repository

import app.model.SectionModel

/**
 * Provides the list of sections used as categories.
 */
interface CategoryStore {
    suspend fun getCategories(): List<SectionModel>
}
