/*
 * Callbacks the payment summary presenter drives: the profile or a prompt to add one, the
 * auto-renew notice or the delete confirmation, and the delete results and errors.
 */
package com.calnovo.app.purchases.summary.presentation

import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.BaseView2
import model.PaymentProfile

interface PaymentSummaryView : BaseView, BaseView2 {
    fun onPaymentProfileReceived(paymentProfile: PaymentProfile?)
    fun showPaymentMethodCallToAction()
    fun showAutoRenewableSubscriptionAlert()
    fun showDeleteConfirmationDialog()
    fun onPaymentMethodDeleted()
    fun onDeletePaymentMethodNetworkError()
    fun onDeletePaymentMethodUnexpectedError()
    fun trackScreen(vararg params: String)
}
