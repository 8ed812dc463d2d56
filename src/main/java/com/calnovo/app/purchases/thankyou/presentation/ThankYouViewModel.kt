/*
 * Backs the screen shown after a purchase, reading a single order or a bundle order from the saved
 * navigation arguments and turning it into display values such as the formatted price and
 * subscription period. On creation it runs a fixed sequence: clear stored purchase data through
 * the interactor, send screen and purchase analytics, then start a library sync. The read button
 * opens the bought issue through the SDK interactor and shows a loading flag while it runs. A
 * forbidden error leads to a dialog, and other errors lead to a snackbar whose retry calls the
 * read button again.
 */
package com.calnovo.app.purchases.thankyou.presentation

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billingmodel.OrderResult
import navigation.HomeNavigator
import analytics.ThankYouAnalytics
import bundleorder.BundleOrderResult
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.app.library.domain.LibrarySyncInteractor
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.services.model.PromotionType
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.material.SnackbarHostState as SnackbarState
import javax.inject.Inject
import kotlinx.coroutines.launch
import common.CommonStringResources
import timber.log.Timber

@HiltViewModel
class ThankYouViewModel @Inject constructor(
    savedState: SavedStateHandle,
    override val application: Application,
    private val thankYouInteractor: ThankYouInteractor,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val thankYouAnalytics: ThankYouAnalytics,
    private val issueNavigator: IssueNavigator,
    private val syncLibraryInteractor: LibrarySyncInteractor
) : ViewModel(), SnackbarViewModel {

    /**
     * The builders below write under the same keys that the private getters read from the
     * SavedStateHandle, so the keys must stay shared between the two sides.
     */
    companion object {
        const val EXTRA_ORDER_RESULT = "ORDER_RESULT"
        const val EXTRA_APPLIED_CAMPAIGN_CODE = "APPLIED_CAMPAIGN_CODE"
        const val EXTRA_ORDER_PROMO_TYPE = "ORDER_PROMO_TYPE"
        const val EXTRA_ORDER_BUNDLE_RESULT = "ORDER_BUNDLE_RESULT"

        private fun getOrderResult(savedState: SavedStateHandle): OrderResult? =
            savedState[EXTRA_ORDER_RESULT]

        private fun getBundleOrderResult(savedState: SavedStateHandle): BundleOrderResult? =
            savedState[EXTRA_ORDER_BUNDLE_RESULT]

        private fun getCampaignCode(savedState: SavedStateHandle): String? =
            savedState[EXTRA_APPLIED_CAMPAIGN_CODE]

        private fun getPromoType(savedState: SavedStateHandle): PromotionType? =
            savedState[EXTRA_ORDER_PROMO_TYPE]

        fun getBundle(
            orderResult: OrderResult,
            campaignCode: String?,
            promoType: PromotionType?
        ): Bundle = Bundle().apply {
            putParcelable(EXTRA_ORDER_RESULT, orderResult)
            putString(EXTRA_APPLIED_CAMPAIGN_CODE, campaignCode)
            putParcelable(EXTRA_ORDER_PROMO_TYPE, promoType)
        }

        /**
         * This bundle carries no single order result, so a screen opened with it has a null
         * orderResult and only the bundle branches below apply.
         */
        fun getAycrBundle(
            orderResult: BundleOrderResult?,
            promoType: PromotionType?
        ): Bundle = Bundle().apply {
            putParcelable(EXTRA_ORDER_BUNDLE_RESULT, orderResult)
            putParcelable(EXTRA_ORDER_PROMO_TYPE, promoType)
        }
    }

    val orderResult: OrderResult? = getOrderResult(savedState)

    internal val campaignCode: String? = getCampaignCode(savedState)

    private val promoType: PromotionType? = getPromoType(savedState)

    private val bundleOrderResult: BundleOrderResult? = getBundleOrderResult(savedState)

    /**
     * The screen counts as a bundle purchase only when a bundle order result was passed in,
     * whatever the promotion type.
     */
    val isAYCR = bundleOrderResult != null

    val isFreeTrialOffer = promoType is PromotionType.FreeTrialOffer

    /**
     * A missing order result counts as not a single purchase.
     */
    val isSinglePurchase: Boolean = orderResult?.isSinglePurchase ?: false

    /**
     * An order result takes priority over a bundle result. For a free trial the order's price is
     * ignored and zero is formatted in the order's currency. A bundle result with a null currency
     * yields an empty string, as does the case with neither result.
     */
    val price: String = when {
        orderResult != null -> orderResult.let {
            if (isFreeTrialOffer) {
                formatPrice(it.currency, 0.0)
            } else {
                formatPrice(it.currency, it.price)
            }
        }
        bundleOrderResult != null -> bundleOrderResult.let {
            it.currency?.let { currency ->
                formatPrice(currency, it.price)
            }
        }.orEmpty()
        else -> ""
    }

    /**
     * The period is an empty string when there is no bundle result or the bundle has no period.
     */
    val subscriptionPeriod: String = bundleOrderResult?.period.orEmpty()

    /**
     * This is held in Compose state so that UI reading isLoading recomposes when setLoading
     * changes it, while outside code can only read it through the getter.
     */
    private var isLoadingState by mutableStateOf(false)
    val isLoading: Boolean
        get() = isLoadingState

    /**
     * Only code in this module can swap the snackbar host state.
     */
    override var snackbarState: SnackbarState = SnackbarState()
        internal set

    /**
     * These calls run once for each view model instance, so analytics and the library sync fire
     * once per screen instance rather than on every recomposition.
     */
    init {
        thankYouInteractor.cleanUpLastBribeTraToPurchaseData()
        trackScreen()
        trackPurchase()
        syncLibraryInteractor.syncLibrary(true)
    }

    /**
     * The back-to-shop event is tracked only when there is a single order result, but navigation
     * to the shop tab happens in every case.
     */
    fun clickOnBackToShopButton() {
        orderResult?.let { thankYouAnalytics.trackBackToShop(it.issueId, it.publicationId) }
        homeNavigator.navigateToTab(HomeNavigator.Tab.Shop(1010))
    }

    fun clickOnReadButton() {
        // Bundle purchases have no order result, so this button does nothing for them.
        val orderResult = orderResult ?: return
        val issueId = orderResult.issueId
        val publicationId = orderResult.publicationId
        thankYouAnalytics.trackClickOpenIssue(issueId, publicationId)
        setLoading(true)
        // Loading is cleared on both the error path and the success path, so the flag cannot stay
        // set once the task ends.
        runTask(
            block = { calnovoSdkInteractor.openReader(publicationId, issueId) },
            onError = {
                setLoading(false)
                if (it.isForbiddenError()) {
                    // A forbidden error opens a dialog for this issue instead of a snackbar, so it
                    // offers no retry.
                    issueNavigator.navigateToForbiddenDownloadDialog(
                        publicationId = publicationId,
                        issueId = issueId
                    )
                } else {
                    // Any other failure shows a snackbar whose retry runs the whole read flow
                    // again.
                    handleReaderException(it)
                }
            },
            onSuccess = {
                setLoading(false)
                homeNavigator.goBack()
            },
            dispatchers = coroutineDispatchers
        )
    }

    internal suspend fun getExchangeRate(baseCurrency: String) =
        thankYouInteractor.getExchangeRate(baseCurrency)

    internal fun getGuestUserId(): Long = thankYouInteractor.getGuestUserId()

    /**
     * Both branches retry with clickOnReadButton, and only the message differs between a network
     * error and any other error.
     */
    internal fun handleReaderException(exception: Throwable) {
        if (exception.isNetworkError()) {
            showSnackbarWithRetry(
                resId = CommonStringResources.network_error,
                onAction = ::clickOnReadButton
            )
        } else {
            showSnackbarWithRetry(
                resId = CommonStringResources.unexpected_error,
                onAction = ::clickOnReadButton
            )
        }
    }

    internal fun setLoading(value: Boolean) {
        isLoadingState = value
    }

    /**
     * Loading is cleared for any reader error, but a snackbar appears only when the failing
     * publication and issue match this screen's order. For example, an error for issue 7 while the
     * order holds issue 9 is only logged.
     */
    fun onReaderOpenError(publicationId: Int, issueId: Int, exception: Throwable) {
        Timber.w(exception, "onReaderOpenError")
        setLoading(false)
        orderResult?.let {
            if (it.publicationId == publicationId && it.issueId == issueId) {
                handleReaderException(exception)
            }
        }
    }

    internal fun trackBuyEventYusp(
        publicationId: Int,
        issueId: Int,
        issuePrice: Double,
        currencyCode: String
    ) {
        runTask(
            block = {
                recommendationsInteractor.trackBuyEvent(
                    publicationId,
                    issueId,
                    issuePrice,
                    currencyCode
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * A bundle purchase is tracked only when a promotion type is present too. A bundle with no
     * promotion type falls through to the order-result check, and when that is also null nothing
     * is tracked.
     */
    internal fun trackPurchase() {
        when {
            bundleOrderResult != null && promoType != null -> {
                thankYouAnalytics.trackAycrPurchase(bundleOrderResult, promoType)
            }
            orderResult != null -> {
                // A single purchase with more than one credit is tracked as a subscription. For
                // example, isSinglePurchase true with credits 3 takes the else branch.
                if (orderResult.isSinglePurchase && orderResult.credits <= 1) {
                    trackSingleIssuePurchase()
                    trackBuyEventYusp(
                        orderResult.publicationId,
                        orderResult.issueId,
                        orderResult.price,
                        orderResult.currency
                    )
                } else {
                    trackSubscriptionPurchase(campaignCode, promoType)
                    trackSubscribeEventYusp(
                        orderResult.publicationId,
                        orderResult.price,
                        orderResult.currency,
                        orderResult.credits
                    )
                }
            }
        }
    }

    /**
     * No screen event is sent for bundle purchases, because they carry no order result.
     */
    internal fun trackScreen() {
        val data = orderResult ?: return
        thankYouAnalytics.trackScreen(
            data.issueId,
            data.publicationId,
            data.isSinglePurchase
        )
    }

    /**
     * The event is sent asynchronously in viewModelScope and only when an exchange rate for the
     * order's currency comes back non-null. Otherwise the purchase is silently not tracked.
     */
    internal fun trackSingleIssuePurchase() {
        val orderResult = orderResult ?: return
        viewModelScope.launch {
            getExchangeRate(orderResult.currency)?.let {
                thankYouAnalytics.trackSingleIssuePurchase(
                    orderResult.issueId,
                    orderResult.issueName,
                    orderResult.publicationId,
                    orderResult.issueNumber,
                    orderResult.price,
                    orderResult.currency,
                    it,
                    getGuestUserId()
                )
            }
        }
    }

    internal fun trackSubscribeEventYusp(
        publicationId: Int,
        priceSubscription: Double,
        currencyCode: String,
        credits: Int
    ) {
        runTask(
            block = {
                recommendationsInteractor.trackSubscribeEvent(
                    publicationId,
                    priceSubscription,
                    currencyCode,
                    credits
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The promotion type and campaign code are passed in by the caller rather than read from the
     * fields. The event is sent only when an exchange rate for the order's currency is found.
     */
    internal fun trackSubscriptionPurchase(campaignCodeApplied: String?, promotionType: PromotionType?) {
        val orderResult = orderResult ?: return
        viewModelScope.launch {
            getExchangeRate(orderResult.currency)?.let {
                thankYouAnalytics.trackSubscriptionPurchase(
                    orderResult.publicationId,
                    orderResult.issueNumber,
                    orderResult.price,
                    orderResult.currency,
                    campaignCodeApplied,
                    orderResult.credits,
                    promotionType,
                    it,
                    getGuestUserId()
                )
            }
        }
    }
}
