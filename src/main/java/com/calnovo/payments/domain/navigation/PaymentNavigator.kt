/*
 * Hands the billing launch to the navigation dispatcher, which supplies the activity.
 */
package com.calnovo.payments.domain.navigation

import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.services.model.request.GooglePurchase
import giap.ProductData
import java.util.Date
import payments.PaymentsManager

/** Opens the store's purchase sheet over the screen that is showing. */
class PaymentNavigator(private val navigationDispatcher: NavigationDispatcher) {

    /**
     * The PaymentsManager opens the purchase sheet inside navigate's callback, and purchase
     * results and error codes come back through the two lambdas.
     */
    fun launchBillingFlow(
        googlePaymentsManager: PaymentsManager,
        productPrice: ProductData,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingErrorResponse: (Int) -> Unit,
    ) = navigationDispatcher.navigate { activity ->
        googlePaymentsManager.launchBillingFlow(activity, productPrice, onPurchaseUpdated, onBillingErrorResponse)
    }
}
