/*
 * Asks the interactor to open the reader for the presenter's current issue.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private suspend fun MagazineProfilePresenter.openReaderFor(isCheckout: Boolean) {
    magazineProfileInteractor.openReader(
        issueDetail.issueId,
        issueDetail.publicationId,
        isCheckout
    )
}
