/*
 * Adds to Presenter the one call SearchFragment makes to get categories or the empty view shown,
 * optionally animated.
 */
package com.calnovo.app.search.main.presentation.view.fragment

import com.calnovo.core.presentation.presenter.Presenter

/** The search screen's presenter. */
interface SearchScreenPresenter : Presenter {
    fun shouldShowCategories(animate: Boolean)
}
