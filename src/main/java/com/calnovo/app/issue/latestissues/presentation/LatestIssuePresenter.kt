/*
 * Presenter contract for the latest-issue dialog: going back home, opening an issue in the reader,
 * cancelling a task, and teardown through Presenter's onDestroy.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.app.issue.entitlements.model.IssueDetail

interface LatestIssuePresenter : Presenter {
    fun navigateToBackHome()

    fun navigateToReadLatestIssue(issueDetail: IssueDetail)

    fun cancelTask(task: CoroutineTask)

    override fun onDestroy()
}
