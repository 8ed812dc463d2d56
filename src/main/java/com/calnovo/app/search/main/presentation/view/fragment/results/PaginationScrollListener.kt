package com.calnovo.app.search.main.presentation.view.fragment.results

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Asks the search results tab for its next page once it is scrolled to within [THRESHOLD] items of its end. */
class PaginationScrollListener(
    private val fragment: SearchItemsBaseFragment<*>,
    private val layoutManager: StaggeredGridLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        if (lastVisible >= layoutManager.itemCount - THRESHOLD) fragment.presenter.nextPage()
    }

    companion object {
        const val THRESHOLD = 4
    }
}
