/*
 * Action for the truncated description's link that opens the intent's issue more-info screen.
 */
package com.calnovo.app.issue.magazineprofile.presentation

class MoreInfoTextAction(private val activity: MagazineProfileActivity) : () -> Unit {
    override fun invoke() {
        // A null issue view means no call.
        with(activity.getIssueViewFromIntent()) {
            this?.let {
                activity.presenter.openIssueMoreInfo(this.issueId, this.publicationId)
            }
        }
    }
}
