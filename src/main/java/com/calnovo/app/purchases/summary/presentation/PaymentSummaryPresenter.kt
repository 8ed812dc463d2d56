package com.calnovo.app.purchases.summary.presentation

import analytics.Analytics
import com.calnovo.app.purchases.summary.domain.PaymentProfileInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import java.io.IOException
import javax.inject.Inject

/**
 * Loads the user's saved payment profile and deletes it. A profile that an auto-renewing
 * subscription still charges is not offered for deletion: the user gets a notice instead.
 */
class PaymentSummaryPresenter @Inject constructor(
    private val view: PaymentSummaryView,
    private val paymentProfileInteractor: PaymentProfileInteractor,
    private val analytics: Analytics,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BasePresenter() {

    fun fetchUserPaymentProfile() {
        view.showLoading(true)
        runTask(
            block = { paymentProfileInteractor.getPaymentProfile() },
            onSuccess = { profile ->
                if (profile == null) {
                    view.showPaymentMethodCallToAction()
                } else {
                    view.hideLoading()
                    view.onPaymentProfileReceived(profile)
                }
            },
            onError = { error ->
                view.hideLoading()
                if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    fun fetchAutoRenewableSubscriptions() = runTask(
        block = { paymentProfileInteractor.hasAutoRenewableSubscriptions() },
        onSuccess = { autoRenewing ->
            if (autoRenewing) view.showAutoRenewableSubscriptionAlert() else view.showDeleteConfirmationDialog()
        },
        onError = { error -> if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError() },
        coroutineDispatchers = coroutineDispatchers,
    )

    fun deletePaymentMethod(paymentProfileId: Long, methodType: String) = runTask(
        block = { paymentProfileInteractor.deletePaymentProfile(paymentProfileId) },
        onSuccess = {
            analytics.trackAction(ACTION_DELETE_PAYMENT_METHOD, mapOf(PARAM_METHOD_TYPE to methodType))
            view.onPaymentMethodDeleted()
        },
        onError = { error ->
            if (error.isNetworkError()) view.onDeletePaymentMethodNetworkError() else view.onDeletePaymentMethodUnexpectedError()
        },
        coroutineDispatchers = coroutineDispatchers,
    )

    /**
     * The card or PayPal details are entered in the payment provider's own form, which this app
     * does not hold; the request is tracked.
     */
    fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, methodType: String) =
        analytics.trackAction(action, mapOf(PARAM_SOURCE_SCREEN to sourceScreen, PARAM_METHOD_TYPE to methodType))

    fun trackClickPaymentMethod(name: String, sourceScreen: String, methodType: String? = null) =
        analytics.trackEvent(name, mapOf(PARAM_SOURCE_SCREEN to sourceScreen, PARAM_METHOD_TYPE to methodType))

    /** The backend could not be reached (Retrofit's calls fail with an IOException then). */
    private fun Throwable.isNetworkError() = this is IOException

    private companion object {
        const val ACTION_DELETE_PAYMENT_METHOD = "ActionDeletePaymentMethod"
        const val PARAM_SOURCE_SCREEN = "SourceScreen"
        const val PARAM_METHOD_TYPE = "MethodType"
    }
}
