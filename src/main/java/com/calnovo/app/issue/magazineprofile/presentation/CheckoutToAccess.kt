/*
 * Records a checkout click and then starts the SDK checkout for the same issue, marked as coming
 * from the magazine profile.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.issue.entitlements.model.IssueDetail

private suspend fun MagazineProfilePresenter.checkoutToAccess(issueDetail: IssueDetail) =
    magazineProfileInteractor.trackClickCheckout(
        issueDetail.publicationId,
        issueDetail.issueId,
        issueDetail.publicationName
    ).let {
        calnovoSdkInteractor.checkout(
            issueDetail.publicationId,
            issueDetail.issueId,
            isMagazineProfile = true
        )
    }
