/*
 * Drives the subscription options dialog in three steps. start fills in store prices for each
 * offer and shows the list. onSubscriptionSelected checks sign-in, fetches the product's store
 * details and launches the billing flow. When the store reports a purchase, placeOrder sends the
 * order and opens the thank-you page. Each step shows loading first and runs its work through
 * runTask, whose callbacks hide loading again. issueDetail is set by start and read by placeOrder,
 * so start must run first.
 */
package com.calnovo.app.issue.subscription.presentation

import app.resources.StringIds
import billingmodel.OrderResult
import com.calnovo.app.base.navigator.WebViewNavigator
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.purchases.navigation.PurchasesNavigator
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import config.PublicationConfig
import java.util.Date
import payments.PaymentsManager
import res.ApplicationResIds
import user.UserManagerRepository

/**
 * The publication's subscription offers, with the store's introductory prices where the store
 * knows the product; choosing one buys it through the store, then places the order.
 */
internal class MultisubscriptionDialogPresenter(
    private val view: SubscriptionView,
    private val userManager: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val purchaseInteractor: PurchaseInteractor,
    private val purchasesNavigator: PurchasesNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val paymentsManager: PaymentsManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val paymentNavigator: PaymentNavigator,
) : BasePresenter(), SubscriptionModesPresenter {

    /**
     * Set in start and read when the thank-you page is built; reading it before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var issueDetail: IssueDetail

    override fun start(issueDetail: IssueDetail, subscriptionState: SubscriptionState) {
        this.issueDetail = issueDetail
        // The terms link counts as available when its URL is non-empty, while privacy comes from a
        // flag.
        view.showTermsAndPrivacyOptions(configurationRepository.getTermsUrl().isNotEmpty(), configurationRepository.isPrivacyEnabled())
        view.showLoading(true)
        runTask(
            {
                // onEach returns the same list, so the view receives the offers with storePrice
                // filled in place wherever the store answered.
                issueDetail.subscriptions.onEach { subscription ->
                    // A product the store doesn't know keeps the shop's price only.
                    subscription.priceDetails?.sku?.let { sku ->
                        runCatching { paymentsManager.googleIapRepository.requestGoogleSubscriptionPrice(sku) }.getOrNull()
                    }?.let { subscription.storePrice = it }
                }
            },
            onSuccess = {
                view.hideLoading()
                view.showSubscriptionList(it, subscriptionState)
            },
            onError = { onError(it) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /** Signed-out users sign in first. */
    override fun onSubscriptionSelected(subscription: Subscription) {
        // The dialog closes before sign-in opens, and nothing of the chosen offer is kept for
        // afterwards.
        if (!userManager.isUserLogged()) {
            view.dismissDialog()
            return purchasesNavigator.navigateToSignIn(view.getSignInTitle())
        }
        view.showLoading(true)
        // A missing sku becomes an empty string. An EmptySku error from this lookup is shown as
        // item-unavailable, through the same mapping that store responses use.
        runTask(
            { paymentsManager.getProductDetails(subscription.priceDetails?.sku.orEmpty(), PurchaseMode.SUBSCRIPTION) },
            onSuccess = {
                view.hideLoading()
                paymentNavigator.launchBillingFlow(
                    googlePaymentsManager = paymentsManager,
                    productPrice = it,
                    onPurchaseUpdated = { purchase, date -> placeOrder(subscription, purchase, date) },
                    onBillingErrorResponse = ::onBillingError,
                )
            },
            onError = {
                if (it is CalnovoErrorType.EmptySku) onBillingError(paymentsManager.googleIapRepository.errorCodes.itemUnavailable) else onError(it)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Runs when the billing flow reports a purchase, and the product id falls back to 0 when the
     * offer has no product. The thank-you page names the latest issue when latestIssueId is
     * nonzero, and otherwise the issue the dialog was opened with.
     */
    private fun placeOrder(subscription: Subscription, purchase: GooglePurchase, date: Date) {
        view.showLoading(true)
        runTask(
            { purchaseInteractor.placeOrder(date, purchase, subscription.product?.id ?: 0, subscription.price) },
            onSuccess = { order ->
                view.hideLoading()
                view.onPurchaseCompleted()
                view.dismissDialog()
                purchasesNavigator.navigateToThankYouPage(
                    OrderResult(
                        orderComplete = true,
                        publicationId = issueDetail.publicationId,
                        issueId = issueDetail.latestIssueId.takeIf { it != 0 } ?: issueDetail.issueId,
                        purchaseId = order.getId(),
                        publicationName = issueDetail.publicationName.orEmpty(),
                        contentName = issueDetail.latestIssueName.orEmpty(),
                        coverImage = issueDetail.latestIssueCover.orEmpty(),
                        title = subscription.product?.name.orEmpty(),
                        subscriptionQuantity = subscription.product?.credits ?: 0,
                        total = order.getTotal(),
                        currencyCode = order.getCurrency()?.getCode().orEmpty(),
                    ),
                    subscription.promotionType,
                )
            },
            onError = {
                view.hideLoading()
                view.showMagazineSubscriptionError()
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Compares the store's response code with the repository's codes. Three codes get their own
     * message, and any other code gets the generic store error dialog.
     */
    private fun onBillingError(responseCode: Int) {
        view.hideLoading()
        val codes = paymentsManager.googleIapRepository.errorCodes
        when (responseCode) {
            codes.billingUnavailable -> view.showBillingUnavailableError()
            codes.itemUnavailable -> view.showItemUnavailableError()
            codes.itemAlreadyOwned -> view.showItemAlreadyOwnedError()
            else -> view.showGoogleInAppError()
        }
    }

    /**
     * Shared by start and the product lookup; a failed order shows its own message instead.
     */
    private fun onError(throwable: Throwable) {
        view.hideLoading()
        if (throwable.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
    }

    /**
     * The title and URL come from resources, not from the configured terms URL that start checks.
     */
    override fun onClickTerms() =
        webViewNavigator.navigateToTermsOfService(StringIds.profile_about_terms_of_service, ApplicationResIds.terms_and_conditions_url)

    override fun onClickPolicy() =
        webViewNavigator.navigateToPrivacyPolicy(StringIds.profile_about_privacy_policy, ApplicationResIds.app_consent_privacy_policy_url)
}
