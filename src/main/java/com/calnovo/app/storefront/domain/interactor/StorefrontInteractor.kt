package com.calnovo.app.storefront.domain.interactor

import app.story.CategoryList
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.search.main.domain.CategoriesInteractor
import config.PublicationConfig
import items.ListItem
import services.NewsstandsService
import user.UserManagerRepository
import javax.inject.Inject

/**
 * The shop's rows: the chosen newsstand's storefront from the backend and, where the app shows
 * categories in the shop (`show_categories_storefront`), the category row after the first row.
 */
class StorefrontInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val newsstandsConverter: NewsstandsConverter,
    private val categoriesInteractor: CategoriesInteractor,
) {
    suspend fun getStorefront(): List<ListItem> {
        val cydenexId = userManagerRepository.getCydenexId()
        newsstandsConverter.isUserLogged = userManagerRepository.isUserLogged()
        val items = newsstandsConverter.transform(newsstandsService.getStorefront(cydenexId)).toMutableList()
        if (configurationRepository.isGiftEnabled()) {
            val categories = categoriesInteractor.refreshCategories(cydenexId)
            if (categories.isNotEmpty()) items.add(minOf(1, items.size), CategoryList(categories))
        }
        return items
    }
}
