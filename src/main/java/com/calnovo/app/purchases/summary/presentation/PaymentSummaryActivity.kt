/*
 * Screen that shows the user's stored payment method and lets them add, edit or delete it, acting
 * as the view half of a presenter pair. onCreate inflates the layout and asks the presenter for
 * the profile. The presenter then calls back into the view methods, which switch between the
 * progress bar, the summary card, the add-method call to action and the error view. The received
 * profile's id and a type label are kept in fields, so later delete, retry and analytics calls
 * reuse them. A RESULT_OK for request 1003 refetches the profile, and back navigation then reports
 * RESULT_OK to the caller.
 */
package com.calnovo.app.purchases.summary.presentation

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.calnovo.app.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.app.base.presentation.util.maskEmail
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.databinding.ActivityPaymentSummaryBinding
import extensions.gone
import extensions.buildSnackbar as makeSnackbar
import extensions.visible
import javax.inject.Inject
import model.PaymentProfile
import navigation.DialogNavigator

class PaymentSummaryActivity :
    BasePaymentSummaryActivity(),
    PaymentSummaryView {

    /**
     * Written only in onActivityResult; returnIfPaymentUpdated turns it into the result code.
     */
    private var isPaymentUpdated = false

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    @Inject
    public override lateinit var presenter: PaymentSummaryPresenter

    /**
     * A value of -1 here, with an empty type, means no profile is loaded; onPaymentMethodDeleted
     * restores both values.
     */
    private var userPaymentProfileId: Long = -1

    private var userPaymentProfileType: String = ""

    /**
     * Filled from the launching intent in onCreate and left empty when the extra is absent or
     * null.
     */
    private var sourceScreen: String = ""

    private lateinit var paymentSummaryActivity: ActivityPaymentSummaryBinding

    private lateinit var toolbar: CalnovoToolbar

    private var rootView: View? = null

    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated) {
            setResult(RESULT_OK)
        } else setResult(RESULT_CANCELED)
    }

    private fun setListeners() {
        with(paymentSummaryActivity) {
            paymentMethodCallToAction.addPaymentMethodButton.setOnClickListener {
                presenter.navigateToUpdatePaymentInfo(
                    "ActionAddPaymentMethod",
                    sourceScreen,
                    userPaymentProfileType
                )

                presenter.trackClickPaymentMethod(
                    name = "ClickAddPaymentMethod",
                    sourceScreen = sourceScreen
                )
            }

            paymentSummaryViewId.editPaymentMethodButton.setOnClickListener {
                presenter.navigateToUpdatePaymentInfo(
                    "ActionEditPaymentMethod",
                    sourceScreen,
                    userPaymentProfileType
                )
            }

            paymentSummaryViewId.deletePaymentMethodButton.setOnClickListener {
                // Deletion does not start here: it first asks the presenter for auto-renewable
                // subscriptions.
                presenter.fetchAutoRenewableSubscriptions()

                presenter.trackClickPaymentMethod(
                    name = "ClickDeletePaymentMethod",
                    sourceScreen = sourceScreen,
                    methodType = userPaymentProfileType
                )
            }

            // Retry refetches the whole profile, and the presenter callbacks redraw the screen.
            errorViewId.retryButton.setOnClickListener { presenter.fetchUserPaymentProfile() }
        }
    }

    private fun setToolbar() {
        toolbar = this.findViewById(R.id.toolbar)
        toolbar.automateAllFeatures(this)
            .displayShowHome(true)
            .displayHomeAsUp(true)
            .withTitle(getString(R.string.payment_info_title))
    }

    private fun setupBillingInfoFields(paymentProfile: PaymentProfile) {
        with(paymentSummaryActivity.paymentSummaryViewId.details) {
            addressText.text = paymentProfile.address
            cityText.text = paymentProfile.city
            provinceText.text = paymentProfile.provinceCode
            countryText.text = paymentProfile.countryCode
        }
    }

    private fun setupCreditCardFields(paymentProfile: PaymentProfile) {
        with(paymentSummaryActivity.paymentSummaryViewId.details) {
            secondRow.visible()
            paymentTypeText.text =
                getString(R.string.payment_summary_credit_card, paymentProfile.provider)
            detailLabel.text = getString(R.string.payment_summary_card_holder)
            detailValue.text = "${paymentProfile.firstName} ${paymentProfile.lastName}"
            cardNumberLabel.text = getString(R.string.payment_summary_card_number)
            // A last4 of "0000" gets the fully masked string; any other value, such as "1234", is
            // passed as the argument of the card mask format.
            if ("0000" == paymentProfile.last4) {
                cardNumberValue.text =
                    getString(R.string.payment_summary_credit_all_card_mask)
            } else {
                cardNumberValue.text = getString(
                    R.string.payment_summary_credit_card_mask,
                    paymentProfile.last4
                )
            }
        }
    }

    private fun setupPaypalFields(paymentProfile: PaymentProfile) {
        with(paymentSummaryActivity.paymentSummaryViewId.details) {
            secondRow.gone()
            paymentTypeText.text = getString(R.string.payment_info_paypal)
            detailLabel.text = getString(R.string.payment_summary_email_address)
            // With no PayPal email, detailValue keeps the text it had before.
            paymentProfile.emailPaypal?.let {
                detailValue.text = it.maskEmail()
            }
        }
    }

    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        // Nothing is shown when no content view was found; the indefinite snackbar's retry reruns
        // deletion with the stored id and type.
        rootView?.let {
            val snackbar = makeSnackbar(message, Snackbar.LENGTH_INDEFINITE)
            snackbar?.setAction(getString(R.string.retry)) {
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            snackbar?.show()
        }
    }

    private fun showErrorView() {
        with(paymentSummaryActivity) {
            paymentMethodCallToAction.paymentMethodCallToActionRoot.gone()
            paymentSummaryViewId.paymentSummaryRoot.gone()
            errorViewId.emptyViewLayout.visible()
        }
    }

    override fun hideLoading() {
        paymentSummaryActivity.apply {
            progressBar.gone()
            // Only the progress bar and summary card change; the call to action and error view
            // keep their current visibility.
            paymentSummaryViewId.paymentSummaryRoot.visible()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request or result clears the flag, so a later cancelled result undoes an
        // earlier success.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            presenter.fetchUserPaymentProfile()
            isPaymentUpdated = true
        } else {
            isPaymentUpdated = false
        }
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = this.findViewById(android.R.id.content)

        paymentSummaryActivity =
            ActivityPaymentSummaryBinding.inflate(layoutInflater)

        setContentView(paymentSummaryActivity.root)

        setToolbar()
        setListeners()

        presenter.fetchUserPaymentProfile()

        trackScreen()

        if (intent.hasExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN)) {
            // The extra is read after the profile fetch starts, but it is only used when a button
            // is clicked.
            sourceScreen = intent.getStringExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN) ?: ""
        }
    }

    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
    }

    override fun onNetworkError() {
        showErrorView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true keeps the superclass from also handling home; the result set here is
            // delivered when the activity finishes.
            android.R.id.home -> {
                returnIfPaymentUpdated()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPaymentMethodDeleted() {
        // Clearing the id and type means a snackbar retry or confirm dialog opened afterwards
        // would send -1 and an empty type.
        userPaymentProfileId = -1
        userPaymentProfileType = ""
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.gone()
        paymentSummaryActivity.paymentMethodCallToAction.paymentMethodCallToActionRoot.visible()
    }

    /**
     * A null profile still hides the call to action and error view but fills no fields.
     */
    override fun onPaymentProfileReceived(paymentProfile: PaymentProfile?) {
        paymentSummaryActivity.paymentMethodCallToAction.paymentMethodCallToActionRoot.gone()
        paymentSummaryActivity.errorViewId.emptyViewLayout.gone()

        paymentProfile?.let {
            userPaymentProfileId = it.id

            // The match ignores case, so "paypal" also takes this branch; every other provider is
            // treated as a credit card.
            if (it.provider.equals("PayPal", true)) {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(paymentProfile)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(paymentProfile)
            }

            // Billing fields are filled for both payment types, after the type-specific fields.
            setupBillingInfoFields(paymentProfile)
        }
    }

    override fun onUnexpectedError() {
        showErrorView()
    }

    override fun showAutoRenewableSubscriptionAlert() {
        // The application name is inserted into the alert text, and the single button only
        // dismisses the dialog.
        dialogNavigator.showMessageDialog(
            message = getString(
                R.string.payment_summary_auto_renewable_subscription,
                getString(com.calnovo.sdk.R.string.application_name)
            ),
            positiveButtonListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    override fun showDeleteConfirmationDialog() {
        // Confirming dismisses the dialog and then deletes using the id and type stored by the
        // last profile callback.
        dialogNavigator.showConfirmDialog(
            title = R.string.payment_summary_delete,
            positiveButtonText = R.string.confirm,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            },
            negativeButtonListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Everything except the progress bar is hidden, so only a later callback reveals content
     * again.
     */
    override fun showLoading(isLoading: Boolean) {
        with(paymentSummaryActivity) {
            progressBar.visible()
            paymentMethodCallToAction.paymentMethodCallToActionRoot.gone()
            paymentSummaryViewId.paymentSummaryRoot.gone()
            errorViewId.emptyViewLayout.gone()
        }
    }

    /**
     * Unlike hideLoading, this also hides the summary card.
     */
    override fun showPaymentMethodCallToAction() {
        with(paymentSummaryActivity) {
            progressBar.gone()
            paymentSummaryViewId.paymentSummaryRoot.gone()
            paymentMethodCallToAction.paymentMethodCallToActionRoot.visible()
        }
    }

    override fun trackScreen(vararg params: String) {
        // Reports the same two screen labels on every call.
        AnalyticsTracker.trackScreen(
            getString(R.string.an_more),
            getString(R.string.an_payment_info)
        )
    }

    companion object {
        private const val EXTRA_PARAM_PAYMENT_SOURCE_SCREEN =
            "EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"

        /**
         * Provides a calling intent for [PaymentSummaryActivity]
         * @param context an [Context] context.
         * @return an [Intent] intent.
         */
        fun getCallingIntent(context: Context, sourceScreen: String): Intent {
            // Pairs with onCreate, which reads this extra back into sourceScreen.
            val intent = Intent(context, PaymentSummaryActivity::class.java)
            intent.putExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN, sourceScreen)
            return intent
        }
    }
}
