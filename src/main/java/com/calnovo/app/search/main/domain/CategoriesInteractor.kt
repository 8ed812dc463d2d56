package com.calnovo.app.search.main.domain

import app.model.Category
import app.repository.AccountStore
import app.repository.CategoryStore
import javax.inject.Inject

/**
 * The shop's categories, those of the chosen newsstand.
 */
class CategoriesInteractor @Inject constructor(
    private val newsstandsRepository: AccountStore,
    private val categoryRepository: CategoryStore
) {
    suspend fun getCategories(): List<Category> = categoryRepository.getCategories()

    /**
     * After the newsstand [cydenexId] was chosen: loads its categories again, so the shop and
     * search show them. Nothing is loaded while another newsstand is still the chosen one.
     */
    suspend fun refreshCategories(cydenexId: Int): List<Category> =
        if (newsstandsRepository.getCurrentAccount()?.id == cydenexId) getCategories() else emptyList()
}
