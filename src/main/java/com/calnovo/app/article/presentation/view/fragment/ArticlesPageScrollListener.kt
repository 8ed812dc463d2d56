package com.calnovo.app.article.presentation.view.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Asks for the next page once the list is scrolled to within [THRESHOLD] items of its end. */
class ArticlesPageScrollListener(
    private val fragment: ArticlesPageFragment,
    private val layoutManager: StaggeredGridLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || fragment.isLoading) return
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        if (lastVisible >= layoutManager.itemCount - THRESHOLD) {
            fragment.articlesPagePresenter.getExploreContent()
        }
    }

    companion object {
        const val THRESHOLD = 4
    }
}
