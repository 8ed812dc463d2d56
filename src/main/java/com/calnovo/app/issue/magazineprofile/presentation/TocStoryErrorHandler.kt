/*
 * Error callback that reports failures against the publication and issue ids fixed at
 * construction, not against the presenter's current issue.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class TocStoryErrorHandler(
    private val presenter: MagazineProfilePresenter,
    private val publicationId: Int,
    private val issueId: Int
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        presenter.handleError(it, publicationId, issueId)
    }
}
