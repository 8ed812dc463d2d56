/*
 * Callbacks for a categories screen: toggling loading, delivering categories, and reporting
 * unexpected or network errors.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import app.model.Category

interface CategoriesView {

    fun showLoadingCategories()

    fun hideLoadingCategories()

    fun showCategories(categories: List<Category>)

    fun onUnexpectedCategoriesError()

    fun onNetworkCategoriesError()
}
