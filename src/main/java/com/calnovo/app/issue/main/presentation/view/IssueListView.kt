/*
 * View contract for refreshing one issue item and dismissing the bottom sheet.
 */
package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.presentation.model.LibraryIssueItem

interface IssueListView {
    fun updateIssueItem(issueItem: LibraryIssueItem)
    fun dismissBottomSheet()
}
