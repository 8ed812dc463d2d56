package com.calnovo.data.repository

import app.model.Category
import app.repository.CategoryStore
import com.calnovo.data.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import services.NewsstandsService

/**
 * The categories of the newsstand the user chose (the one the app database keeps).
 */
@Singleton
class CategoryRepositoryImpl @Inject constructor(
    database: AppDatabase,
    private val newsstandsService: NewsstandsService
) : CategoryStore {

    private val cydenexDao = database.cydenexDao()

    /**
     * Throws NoSuchElementException while no newsstand was chosen.
     */
    override suspend fun getCategories(): List<Category> {
        val cydenexId = cydenexDao.observe().first()?.cydenexId ?: throw NoSuchElementException("No newsstand chosen")
        return newsstandsService.getCategories(cydenexId).orEmpty().filterNotNull().map { Category(it.id, it.name, it.title) }
    }
}
