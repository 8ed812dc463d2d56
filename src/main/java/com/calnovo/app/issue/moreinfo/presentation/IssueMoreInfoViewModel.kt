/*
 * Reads the issue the more-info screen was opened with from saved state. It reports the screen
 * view once per view model, only when an issue is present. On a category tap it reports the tap
 * and opens that category's issue list.
 */
package com.calnovo.app.issue.moreinfo.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.Category
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import issuemoreinfo.IssueMoreInfoAnalytics

/** The issue the more-info screen was opened with (from its intent), and its categories' lists. */
class IssueMoreInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: IssueMoreInfoAnalytics,
    private val issueListNavigator: IssueListNavigator,
) : ViewModel() {

    val issueDetail: IssueDetail? = savedStateHandle[IssueMoreInfoActivity.EXTRA_ISSUE_DETAIL]

    init {
        issueDetail?.let { analytics.trackScreen(it.issueId, it.publicationId) }
    }

    fun onCategoryClicked(category: Category) {
        // Without an issue, the publication id is reported as 0.
        analytics.trackOpenCategory(category.id, issueDetail?.publicationId ?: 0)
        issueListNavigator.navigateToCategoryIssueList(category.id, category.name)
    }
}
