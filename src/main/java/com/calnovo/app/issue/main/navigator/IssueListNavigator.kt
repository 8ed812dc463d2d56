package com.calnovo.app.issue.main.navigator

import android.content.Context
import android.view.View
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.issue.toc.presentation.view.TocListActivity
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/** Opens the lists reached from outside the shop rows: a category's publications, an issue's articles. */
class IssueListNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    @Suppress("UNUSED_PARAMETER")
    fun navigateToCategoryIssueList(categoryId: Int, categoryTitle: String, view: View? = null) =
        dispatcher.navigate(CategoryIssueListActivity.getCallingIntent(context, categoryId, categoryTitle))

    /** The publications the user follows (favourites); [fromProfile]: opened from the profile tab, where the list can be edited. */
    fun navigateToFollowedList(fromProfile: Boolean) =
        dispatcher.navigate(FollowedItemsListViewModel.getCallingIntent(context, editable = fromProfile))

    fun navigateToTocList(issueId: Int, publicationId: Int, sourceScreen: String) =
        dispatcher.navigate(TocListActivity.getCallingIntent(context, issueId, publicationId, sourceScreen))
}
