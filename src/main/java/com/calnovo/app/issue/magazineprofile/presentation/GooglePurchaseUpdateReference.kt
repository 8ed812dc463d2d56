/*
 * Two-argument callback that passes a Google purchase and its subscription expiration date
 * straight to onGooglePurchaseUpdated, keeping the same order.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.services.model.request.GooglePurchase
import java.util.Date

private class GooglePurchaseUpdateReference(
    private val presenter: MagazineProfilePresenter
) : (GooglePurchase, Date) -> Unit {

    override fun invoke(netPurchase: GooglePurchase, subscriptionExpirationDate: Date) {
        presenter.onGooglePurchaseUpdated(netPurchase, subscriptionExpirationDate)
    }
}
