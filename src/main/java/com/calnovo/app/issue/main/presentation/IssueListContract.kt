package com.calnovo.app.issue.main.presentation

import com.calnovo.app.issue.entitlements.model.IssueView

/** The issue list screens, as their presenters drive them. */
interface IssueListContract {
    fun showLoading()
    fun hideLoading()

    /** Shows all issues loaded so far, the pages in order. */
    fun showIssues(issues: List<IssueView>)

    /** The list has no issues (for the chosen filters). */
    fun showEmptyView()

    /** A page could not be loaded; [noConnection] when the device is offline. */
    fun showErrorView(noConnection: Boolean)
}
