/*
 * Action that asks the presenter to open more info for the issue carried in the activity's intent.
 */
package com.calnovo.app.issue.magazineprofile.presentation

class MoreButtonAction(private val activity: MagazineProfileActivity) : () -> Unit {
    override fun invoke() {
        // Does nothing when the intent holds no issue view.
        with(activity.getIssueViewFromIntent()) {
            this?.let {
                activity.presenter.openIssueMoreInfo(this.issueId, this.publicationId)
            }
        }
    }
}
