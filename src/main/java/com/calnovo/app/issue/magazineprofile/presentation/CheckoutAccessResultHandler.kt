/*
 * Callback run with an entitlement status: it first returns the view to the idle status, then
 * opens the reader only when the handler was built with shouldOpenReader set.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementStatus
import profilestatus.MagazineProfileStatus

private class CheckoutAccessResultHandler(
    private val presenter: MagazineProfilePresenter,
    private val shouldOpenReader: Boolean
) : (IssueEntitlementStatus) -> Unit {

    /**
     * The status argument is ignored, so every status leads to the same idle render.
     */
    override fun invoke(it: IssueEntitlementStatus) {
        presenter.view.render(MagazineProfileStatus.IdleStatus)

        if (shouldOpenReader) {
            presenter.openReader.invoke(true)
        }
    }
}
