package com.calnovo.app.search.main.presentation.view.fragment.categories

import android.view.View
import com.calnovo.core.presentation.presenter.Presenter

/** The categories grid's presenter: loads the categories and opens one. */
interface CategoriesPresenterContract : Presenter {
    fun loadCategories()

    fun clickOnCategoryItem(view: View, categoryId: Int, categoryTitle: String)
}
