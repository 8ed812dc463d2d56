/*
 * Generic view contract for a results list of type T, through which results, paging state,
 * snackbar messages and saved-article updates are pushed. The loading and error callbacks of the
 * base views are restated here.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import androidx.annotation.StringRes
import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.BaseView2

interface SearchResultsView<T> : BaseView, BaseView2 {
    val dataset: List<T>
    var paginationEnabled: Boolean

    fun showSearchResults(results: List<T>, isPaginated: Boolean)

    fun showSnackbar(@StringRes messageResId: Int)

    fun renderSavedArticle(uniqueArticleId: String, save: Boolean)

    fun hideEmptyView()

    override fun hideLoading()

    override fun onNetworkError()

    override fun onUnexpectedError()

    override fun showLoading(shouldShow: Boolean)
}
