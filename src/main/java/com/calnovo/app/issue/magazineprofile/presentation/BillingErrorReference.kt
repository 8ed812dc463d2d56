/*
 * Wraps the presenter as an (Int) -> Unit callback that forwards each billing response code
 * unchanged.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class BillingErrorReference(
    private val presenter: MagazineProfilePresenter
) : (Int) -> Unit {

    override fun invoke(responseCode: Int) { presenter.processBillingErrorResponse(responseCode) }
}
