/*
 * Error callback that reports a failure against the ids of the presenter's issueDetail.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class OpenReaderErrorHandler(
    private val presenter: MagazineProfilePresenter
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // The ids are read when the error arrives, not when the handler is created.
        presenter.handleError(
            it,
            presenter.issueDetail.publicationId,
            presenter.issueDetail.issueId
        )
    }
}
