/*
 * Runs a subscription offer screen in one of two modes, chosen by the saved-state arguments. When
 * a product id is present, a free-trial price lookup and a store price lookup build the AycrView
 * and a minimal IssueDetail. Otherwise it uses a passed-in AycrView, or loads the issue,
 * publication and subscription state. Compose state fields (terms text, perks, loading and error
 * flags) are set here and read by the UI. A button click records analytics and can launch the
 * store billing flow, whose purchase callback places an order and navigates to the thank-you page;
 * both return early until issueDetail is set.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation.presenter

import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.PurchaseAnalyticsTracker
import app.analytics.subscription.SubscriptionOfferTracker
import app.resources.StringIds
import resources.ResourcesRepository
import billingmodel.OrderResult
import billingmodel.PeriodFormatter
import billingmodel.PriceDetails
import com.calnovo.payments.domain.model.Product
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.issue.entitlements.CydenexInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.coroutine.isUnexpectedError
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import payments.PaymentsManager
import androidx.compose.material.SnackbarHostState
import java.util.Date
import javax.inject.Inject
import aycr.AycrStartReadingInteractor
import com.calnovo.app.issue.entitlements.model.IssueDetail
import aycr.AycrView
import common.CommonStringResources
import fenvitec.PurchaseMapper
import bundleorder.BundleOrderResult
import com.calnovo.app.purchases.navigation.PurchasesNavigator
import timber.log.Timber

class AycrStartReadingViewModel @Inject constructor(
    override val application: Application,
    savedState: SavedStateHandle,
    private val aycrStartReadingInteractor: AycrStartReadingInteractor,
    private val resources: ResourcesRepository,
    private val cydenexInteractor: CydenexInteractor,
    private val validatorInteractor: ValidationInteractor,
    private val productPriceInteractor: ProductPriceInteractor,
    private val productPurchaseViewMapper: PurchaseMapper,
    private val purchasesNavigator: PurchasesNavigator,
    private val purchaseAnalytics: PurchaseAnalyticsTracker,
    private val aycrStartReadingAnalytics: SubscriptionOfferTracker,
    private val issueMapper: IssueMapper,
    private val paymentsManager: PaymentsManager,
    private val purchaseInteractor: PurchaseInteractor,
    private val paymentNavigator: PaymentNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    /**
     * Whether this is null selects the mode for the whole lifetime of the instance: non-null means
     * product mode, null means issue mode.
     */
    private val productId: Long? = getProductId(savedState)

    /**
     * Only read in product mode; it is false when the argument is absent.
     */
    private val isFreeTrial: Boolean = isFreeTrial(savedState)

    /**
     * Taken from the arguments when given; otherwise getAycrViewWithIssue fills it once the issue
     * is loaded. In issue mode onClickAYCRButton reads it to decide whether the click counts as a
     * free trial.
     */
    @VisibleForTesting
    internal var subscriptionState: SubscriptionState? = getSubscriptionState(savedState)

    /**
     * Stays null until it is supplied, loaded by getAycrViewWithIssue or built by
     * requestProductPrice. Both the click handler and the purchase callback do nothing while it is
     * null.
     */
    @VisibleForTesting
    internal var issueDetail: IssueDetail? = getIssueDetail(savedState)

    /**
     * Falls back to -1 when no issue id was passed, which is the case for product-mode bundles.
     */
    @VisibleForTesting
    internal val issueId: Int = getIssueId(savedState)

    private val publicationId: Int = getPublicationId(savedState)

    /**
     * An empty string when absent; it is passed to the issue and publication lookup.
     */
    @VisibleForTesting
    internal val campaignCode: String = getCampaignCode(savedState)

    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Rewritten by every loadAycrViewData call, and left empty when store purchases are not
     * handled.
     */
    var termsAndConditions by mutableStateOf("")
        private set

    var isLoading by mutableStateOf(false)
        private set

    /**
     * Raised by handleError's fallback branch, by unknown billing error codes and by non-network
     * order failures. Only hideGooglePlayErrorDialog clears it.
     */
    var showGooglePlayError by mutableStateOf(false)
        @VisibleForTesting
        internal set

    /**
     * Starts from the arguments and is replaced after the product-mode pricing chain or the issue
     * fetch succeeds.
     */
    var aycrView by mutableStateOf<AycrView?>(getAycrView(savedState))
        @VisibleForTesting
        internal set

    var perks by mutableStateOf(listOf<String>())
        private set

    /**
     * The screen view is tracked before any loading starts. A passed-in AycrView fills the text at
     * once with no request; only when none is passed does the issue get fetched.
     */
    init {
        aycrStartReadingAnalytics.trackAycrStartReadingScreen()
        if (productId != null) {
            getPriceAfterTrialInformation()
        } else {
            aycrView?.let {
                loadAycrViewData(it)
            } ?: fetchAycrView()
        }
    }

    /**
     * A null product yields id 0 and an empty display name; the other fields come from the order
     * result.
     */
    private fun getBundleOrderResult(product: Product?, orderResult: OrderResult, description: String): BundleOrderResult = BundleOrderResult(
        id = product?.id ?: 0,
        displayName = product?.name ?: "",
        publicationName = orderResult.publicationName,
        total = orderResult.total,
        issueId = orderResult.issueId,
        renewalDescription = description
    )

    /**
     * Without a default subscription, the type falls back to UNKNOWN and the amount is null.
     */
    private suspend fun getSubscriptionState(issue: IssueDetail) =
        validatorInteractor.getSubscriptionState(
            issue.getDefaultSubscription()?.product?.type ?: SubscriptionType.UNKNOWN,
            issue.getPublicationId(),
            issue.getIssueId(),
            issue.getDefaultSubscription()?.priceDetails?.priceAmount?.amount
        )

    @VisibleForTesting
    internal fun handleError(exception: Throwable) {
        // Cleared first so that every error path leaves the screen out of its loading state.
        isLoading = false
        // Unexpected errors are checked before network errors, so an error matching both shows the
        // unexpected-error message. Any other error opens the Google Play dialog.
        when {
            exception.isUnexpectedError() -> {
                val unexpectedError = application.getString(CommonStringResources.unexpected_error)
                showSnackbar(unexpectedError)
            }
            exception.isNetworkError() -> {
                val networkError = application.getString(CommonStringResources.network_error)
                showSnackbar(networkError)
            }
            else -> {
                showGooglePlayError = true
            }
        }
    }

    private fun handleGooglePurchase(sku: String) {
        // Product details are fetched for the sku in subscription mode, then the billing flow is
        // launched with two callbacks that report back into this class. On failure, non-network
        // errors are replaced by a new Throwable with a fixed message, so handleError classifies
        // that throwable and not the original cause.
        runTask(
            block = { paymentsManager.getProductDetails(sku = sku, purchaseMode = PurchaseMode.SUBSCRIPTION) },
            onSuccess = {
                paymentNavigator.launchBillingFlow(
                    googlePaymentsManager = paymentsManager,
                    productPrice = it,
                    onPurchaseUpdated = ::onGooglePurchaseUpdated,
                    onBillingErrorResponse = ::onBillingErrorResponse
                )
            },
            dispatchers = coroutineDispatchers,
            onError = {
                val throwable = if (it.isNetworkError()) it else Throwable("Error while retrieving google billing flow params")
                handleError(throwable)
            }
        )
    }

    fun hideGooglePlayErrorDialog() {
        showGooglePlayError = false
    }

    @VisibleForTesting
    internal fun isGooglePurchase(): Boolean = aycrStartReadingInteractor.shouldHandleGooglePurchase()

    @VisibleForTesting
    internal fun loadAycrViewData(aycrView: AycrView) {
        // The free-trial case has to be tested before the general store case. Example: a trial
        // with store purchases gives the free-trial disclaimer wrapping the auto-renewal text; a
        // non-trial gives the plain one; without store purchases the text is empty.
        termsAndConditions = when {
            aycrView.isFreeTrial && isGooglePurchase() -> {
                resources.getString(
                    StringIds.multisubscription_autorenewal_disclaimer_freetrial_param,
                    resources.getString(StringIds.autorenewal_disclaimer)
                )
            }
            isGooglePurchase() -> {
                resources.getString(
                    StringIds.multisubscription_autorenewal_disclaimer_param,
                    resources.getString(StringIds.autorenewal_disclaimer)
                )
            }
            else -> ""
        }
        termsAndConditions = termsAndConditions
        // Trial perks are built from the view's trial period, price and period; non-trial perks
        // need no input.
        perks = if (aycrView.isFreeTrial) {
            aycrStartReadingInteractor.freeTrialPerks(
                aycrView.freeTrialPeriod,
                aycrView.subscriptionPrice,
                aycrView.subscriptionPeriod
            )
        } else {
            aycrStartReadingInteractor.subscriptionPerks()
        }
    }

    /**
     * orderComplete always starts as false here. A missing latest issue name or cover becomes an
     * empty string, and formattedTotal holds the currency code, not a formatted amount.
     */
    private fun mapOrderResultViewSubscription(
        issue: IssueDetail,
        orderResponse: OrderResponseDto,
        productQuantity: Int
    ) = OrderResult(
        orderComplete = false,
        publicationId = issue.getPublicationId(),
        issueId = issue.getIssueId(),
        issueLegacyId = issue.getIssueLegacyId(),
        publicationName = issue.getPublicationName(),
        contentName = issue.getLatestIssueName().orEmpty(),
        contentCoverUrl = issue.getLatestIssueCover().orEmpty(),
        subscriptionQuantity = productQuantity,
        total = orderResponse.getTotal(),
        formattedTotal = orderResponse.getCurrency()?.getCode().orEmpty()
    )

    @VisibleForTesting
    internal fun onBillingErrorResponse(errorCode: Int) {
        // Each code is compared with the repository's error code values. The three known codes
        // each show their own snackbar message; any other code opens the Google Play dialog.
        when {
            errorCode == paymentsManager.googleIapRepository.errorCodes.billingUnavailable -> {
                showSnackbar(
                    application.getString(
                        StringIds.google_iap_error_billing_unavailable
                    )
                )
            }
            errorCode == paymentsManager.googleIapRepository.errorCodes.itemUnavailable -> {
                showSnackbar(
                    application.getString(
                        StringIds.google_iap_error_item_unavailable
                    )
                )
            }
            errorCode == paymentsManager.googleIapRepository.errorCodes.itemAlreadyOwned -> {
                showSnackbar(
                    application.getString(
                        StringIds.google_iap_error_item_already_owned
                    )
                )
            }
            else -> {
                showGooglePlayError = true
            }
        }
    }

    @VisibleForTesting
    internal fun onGooglePurchaseUpdated(
        googlePurchase: GooglePurchase,
        transactedDate: Date
    ) {
        // With no issue loaded, nothing happens: no loading flag and no analytics.
        val issue = issueDetail ?: return
        isLoading = true
        // Completion is tracked as soon as the store reports the purchase, before the order is
        // placed.
        purchaseAnalytics.trackPaymentPurchaseCompleted(
            purchaseId = publicationId,
            publicationName = issue.getPublicationName(),
            itemType = StringIds.an_param_item_type_access_bundle
        )
        runTask(
            block = { sendZenithOrder(issueDetail = issue, transactedDate = transactedDate, googlePurchase = googlePurchase) },
            onSuccess = { orderResultView ->
                isLoading = false
                var promotionType: PromotionType? = null
                issue.getSubscriptions().find {
                    // The promotion comes from the subscription whose sku matches the purchased
                    // product id. If none matches, it falls back to the default subscription's
                    // promotion type, which may be null.
                    it.priceDetails?.sku == googlePurchase.getProductId()
                }?.let { selectedSubscription ->
                    promotionType = selectedSubscription.promotionType
                } ?: run {
                    promotionType = issue.getDefaultSubscription()?.promotionType
                }
                val quantity = issue.getDefaultSubscription()?.product?.periodCount ?: 0
                val formatPeriod = issue.getDefaultSubscription()?.product?.periodUnit?.let { PeriodFormatter.parsePeriod(it) }
                val formattedPeriod = PeriodFormatter.formatPeriodLabel(
                    subscriptionTimePeriod = formatPeriod,
                    resources = resources,
                    subscriptionQuantity = quantity
                )
                val subscriptionRenewalDescription = if (productId != null) {
                    val defaultSubscriptionPriceDetails = issue.getDefaultSubscription()?.priceDetails
                    val amountTotal = defaultSubscriptionPriceDetails?.price ?: 0.0
                    val formattedCode = defaultSubscriptionPriceDetails?.currencyCode.orEmpty()
                    val orderResultAfterTrial = orderResultView.copy(
                        total = amountTotal,
                        formattedTotal = formattedCode
                    )
                    "${issue.getDefaultSubscription()?.periodCount} ${issue.getDefaultSubscription()?.periodUnit}" to orderResultAfterTrial
                } else "$quantity $formattedPeriod" to orderResultView
                val (renewalDescription, orderResult) = subscriptionRenewalDescription
                purchasesNavigator.navigateToAycrThankYouPage(
                    orderResult = getBundleOrderResult(
                        product = issue.getDefaultSubscription()?.product,
                        orderResult = orderResult,
                        description = renewalDescription
                    ),
                    promotionType = promotionType
                )
            },
            onError = {
                Timber.w("Unexpected error in POST order [Google Play flow]", it)
                isLoading = false
                purchaseAnalytics.trackErrorOrderEndpoint(
                    publicationId = publicationId,
                    publicationName = issue.getPublicationName(),
                    itemType = StringIds.an_param_item_type_access_bundle,
                    error = it
                )
                when {
                    // Unlike handleError there is no unexpected-error branch: only network errors
                    // get a snackbar, and everything else opens the dialog.
                    it.isNetworkError() -> {
                        val networkError = application.getString(
                            CommonStringResources.network_error
                        )
                        showSnackbar(networkError)
                    }
                    else -> {
                        showGooglePlayError = true
                    }
                }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    fun onClickAYCRButton() {
        val issue = issueDetail ?: return
        // Product mode uses the flag from the arguments. Issue mode reads the subscription state's
        // bundle access type and counts the click as a trial only for FreeTrial.
        val isButtonTrial = if (productId != null) isFreeTrial else {
            val accessState = (subscriptionState as SubscriptionState.Access)
            accessState.typeBundle == BundleAccessType.FreeTrial
        }

        if (productId == null) {
            trackClickAycrAccessBundle(
                issueId = issue.getIssueId(),
                publicationId = issue.getPublicationId(),
                publicationName = issue.getPublicationName(),
                isFreeTrial = isButtonTrial,
            )
        } else {
            // Product mode records -1 ids and an empty name instead of the fields of its minimal
            // issue, which only carries a default subscription.
            trackClickAycrAccessBundle(
                issueId = -1,
                publicationId = -1,
                publicationName = "",
                isFreeTrial = isButtonTrial,
            )
        }

        // Only store purchases lead anywhere from here. A missing sku ends the click after the
        // analytics event.
        if (isGooglePurchase()) {
            val sku = issue.getDefaultSubscription()
                ?.priceDetails
                ?.sku
            sku?.let { handleGooglePurchase(it) }
        }
    }

    @VisibleForTesting
    internal fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        isFreeTrial: Boolean,
    ) {
        aycrStartReadingAnalytics.trackClickAycrAccessBundle(
            issueId = issueId,
            publicatioId = publicationId,
            publicationName = publicationName,
            isFreeTrial = isFreeTrial,
        )
    }

    private suspend fun sendZenithOrder(
        issueDetail: IssueDetail,
        transactedDate: Date,
        googlePurchase: GooglePurchase
    ): OrderResult {
        // A missing subscription leads to product id 0, an empty PriceDetails and a quantity of 0.
        // The quantity comes from product.quantity, not from periodCount.
        val subscription = issueDetail
            .getDefaultSubscription()
        val productId = subscription?.product?.id ?: 0
        val priceDetails = subscription
            ?.priceDetails ?: PriceDetails()
        val orderResponse = purchaseInteractor.placeOrder(
            orderDate = transactedDate,
            purchase = googlePurchase,
            productId = productId,
            priceDetails = priceDetails
        )
        val productQuantity = subscription?.product?.quantity ?: 0
        return mapOrderResultViewSubscription(
            issue = issueDetail,
            orderResponse = orderResponse,
            productQuantity = productQuantity
        )
    }

    @VisibleForTesting
    internal suspend fun getAycrViewWithIssue(): AycrView {
        // Loads the issue and publication for the saved ids and campaign code, and stores the
        // mapped issueDetail as a side effect that the click and purchase handlers rely on. A
        // subscription state passed in the arguments takes precedence over a computed one.
        val (issue, publication) =
            cydenexInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)
        issueDetail = issueMapper.mapToIssueDetailView(issue, publication)
        subscriptionState = subscriptionState ?: getSubscriptionState(issueDetail!!)
        return aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetail!!, subscriptionState!!)
    }

    @VisibleForTesting
    internal fun getPriceAfterTrialInformation() {
        isLoading = true
        runTask(
            block = {
                productPriceInteractor.getFreeTrialProductPrice(
                    productId!!,
                    PurchaseMode.SUBSCRIPTION
                )
            },
            onSuccess = {
                isLoading = false
                it.isFreeTrial = isFreeTrial
                requestProductPrice(it)
            },
            onError = ::handleError,
            dispatchers = coroutineDispatchers
        )
    }

    private fun requestProductPrice(priceDetails: PriceDetails) {
        isLoading = true
        // Looks up the store price for the sku. The AycrView takes the store display price as
        // subscriptionPrice and the introductory period as subscriptionPeriod. freeTrialPeriod
        // holds the regular price formatted with the introductory currency code.
        runTask(
            block = { paymentsManager.googleIapRepository.getProductPrice(priceDetails.sku!!) },
            onSuccess = { productInfo ->
                isLoading = false
                val introductoryPrice = productInfo.introductoryPrice!!

                val formattedPrice =
                    formatPrice(introductoryPrice.currencyCode.orEmpty(), productInfo.price)

                val aycrViewRequest = AycrView(
                    isFreeTrial = priceDetails.isFreeTrial,
                    subscriptionPrice = productInfo.displayPrice,
                    subscriptionPeriod = PeriodFormatter.formatPeriod(
                        introductoryPrice.period,
                        resources,
                    ),
                    freeTrialPeriod = formattedPrice
                )

                priceDetails.currencyCode = introductoryPrice.currencyCode
                priceDetails.price = productInfo.price

                val subscription = Subscription(
                    product = Product(id = productId!!.toInt()),
                    subscriptionPeriod = PeriodFormatter.formatPeriod(introductoryPrice.period, resources),
                    periodCount = introductoryPrice.periodCount,
                    priceDetails = priceDetails,
                )

                issueDetail = IssueDetail().apply {
                    setDefaultSubscription(subscription)
                }
                aycrView = aycrViewRequest
                loadAycrViewData(aycrViewRequest)
            },
            onError = ::handleError,
            dispatchers = coroutineDispatchers
        )
    }

    private fun fetchAycrView() {
        isLoading = true
        // Issue-mode load. A failure shows the exception's raw message, or an empty one, in a
        // snackbar instead of going through handleError.
        runTask(
            block = { getAycrViewWithIssue() },
            onSuccess = {
                isLoading = false
                aycrView = it
                loadAycrViewData(it)
            },
            dispatchers = coroutineDispatchers,
            onError = {
                isLoading = false
                val errorMessage = it.message ?: ""
                showSnackbar(message = errorMessage)
            }
        )
    }

    companion object {
        /**
         * These keys tie the getBundle builders to the saved-state getters below, so a key must
         * change in both places together.
         */
        const val EXTRA_ISSUE_ID = "ISSUE_ID"
        const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        const val EXTRA_PRODUCT_ID = "PRODUCT_ID"
        const val EXTRA_IS_FREE_TRIAL = "IS_FREE_TRIAL"
        const val EXTRA_AYCR_VIEW = "AYCR_VIEW"
        const val EXTRA_SUBSCRIPTION_STATE = "SUBSCRIPTION_STATE"
        const val EXTRA_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"
        const val REQUEST_CODE_AYCR_START_READING = 1022

        /**
         * Issue-mode arguments. Optional values are written only when non-null, so the matching
         * getters then return null or an empty string.
         */
        fun getBundle(
            issueId: Int,
            publicationId: Int,
            aycrView: AycrView? = null,
            subScriptionState: SubscriptionState? = null,
            issueDetail: IssueDetail? = null,
            campaignCode: String? = null,
        ) = Bundle().apply {
            putInt(EXTRA_ISSUE_ID, issueId)
            putInt(EXTRA_PUBLICATION_ID, publicationId)
            aycrView?.let {
                putParcelable(EXTRA_AYCR_VIEW, it)
            }
            subScriptionState?.let {
                putParcelable(EXTRA_SUBSCRIPTION_STATE, it)
            }
            issueDetail?.let {
                putParcelable(EXTRA_ISSUE_DETAIL, it)
            }
            campaignCode?.let {
                putString(EXTRA_CAMPAIGN_CODE, it)
            }
        }

        /**
         * Product-mode arguments. No issue or publication id is written, so both read back as -1.
         */
        fun getBundle(
            productId: Long,
            isFreeTrial: Boolean
        ) = Bundle().apply {
            putLong(EXTRA_PRODUCT_ID, productId)
            putBoolean(EXTRA_IS_FREE_TRIAL, isFreeTrial)
        }

        private fun getIssueId(savedState: SavedStateHandle): Int =
            savedState.get<Int>(EXTRA_ISSUE_ID) ?: -1

        private fun getPublicationId(savedState: SavedStateHandle): Int =
            savedState.get<Int>(EXTRA_PUBLICATION_ID) ?: -1

        /**
         * There is no default here: an absent key keeps the screen in issue mode.
         */
        private fun getProductId(savedState: SavedStateHandle): Long? =
            savedState.get<Long>(EXTRA_PRODUCT_ID)

        private fun isFreeTrial(savedState: SavedStateHandle): Boolean =
            savedState.get<Boolean>(EXTRA_IS_FREE_TRIAL) ?: false

        private fun getAycrView(savedState: SavedStateHandle): AycrView? =
            savedState.get<AycrView>(EXTRA_AYCR_VIEW)

        private fun getSubscriptionState(savedState: SavedStateHandle): SubscriptionState? =
            savedState.get<SubscriptionState>(EXTRA_SUBSCRIPTION_STATE)

        private fun getIssueDetail(savedState: SavedStateHandle): IssueDetail? =
            savedState.get<IssueDetail>(EXTRA_ISSUE_DETAIL)

        /**
         * Absent codes are read as an empty string, never null.
         */
        private fun getCampaignCode(savedState: SavedStateHandle): String =
            savedState.get<String>(EXTRA_CAMPAIGN_CODE).orEmpty()
    }
}
