/*
 * Defines the presenter contract shared by the search result lists. It holds the current query and
 * result count, runs searches with paging through resetPage and nextPage, and takes save, article
 * and publication clicks together with analytics context such as source screen, position and
 * content type.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import app.story2.StoryView
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.app.issue.entitlements.model.IssueView

interface BaseSearchResultsPresenter : Presenter {
    var currentSearchString: String?
    var resultsCount: Int
    val hasSavedArticles: Boolean

    fun search(searchString: String, isNewSearch: Boolean = true)

    fun resetPage()

    fun nextPage()

    override fun onDestroy()

    fun cancelTask(task: CoroutineTask)

    fun onClickSaveArticle(uniqueArticleId: String, save: Boolean)

    fun articleClicked(story: StoryView, sourceScreen: String, elementPosition: Int, contentType: String)

    fun publicationClicked(view: View, issues: IssueView, sourceScreen: String, elementPosition: Int, contentType: String)
}
