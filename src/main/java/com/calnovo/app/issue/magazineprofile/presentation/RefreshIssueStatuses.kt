/*
 * Re-queries the single-issue status and then the subscription status for the presenter's current
 * issueDetail.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private fun MagazineProfilePresenter.refreshIssueStatuses() {
    getSingleIssueStatus(issueDetail)
    getSubscriptionStatus(issueDetail)
}
