/*
 * Loads the issue and its publication, maps them to an IssueDetail and hands that to showIssue,
 * which stores it and starts the TOC, recommendation, follow and status loads. The status checks
 * store the entitlement and subscription state that the button handlers read later to choose
 * between reading, a free checkout, a store purchase or sign-in. A store purchase keeps its mode
 * in purchaseMode from the product lookup until the store confirms it; then the order is placed
 * and the page refreshed. Every handler that reads issueDetail needs getIssueDetail to have
 * succeeded first, and most failures pass through handleError to a single error state.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.View
import app.resources.StringIds
import com.calnovo.app.R
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.entitlements.CydenexInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementStatus
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.toc.domain.model.TocStory
import com.calnovo.app.purchases.navigation.PurchasesNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.sdk.article.domain.model.IssueArticleId
import billingmodel.OrderResult
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.GenericResourceRequestDto
import config.PublicationConfig
import items.IssueList
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import payments.PaymentsManager
import profilestatus.MagazineProfileErrorType
import profilestatus.MagazineProfileStatus
import resources.ResourcesRepository
import services.NewsstandsService
import user.UserManagerRepository

/**
 * The issue page: loads the issue with its publication, lists and table of contents, tells what
 * the user may do with it (read, add for free, buy, subscribe) and does it. Purchases go through
 * Google Play; without a store the billing error is shown and the issue stays unbought.
 */
class MagazineProfilePresenter(
    internal val view: MagazineProfileView,
    internal val magazineProfileInteractor: MagazineProfileInteractor,
    internal val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val cydenexInteractor: CydenexInteractor,
    private val issueMapper: IssueMapper,
    internal val validatorInteractor: ValidationInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val paymentsManager: PaymentsManager,
    private val paymentNavigator: PaymentNavigator,
    internal val purchasesNavigator: PurchasesNavigator,
    private val issueNavigator: IssueNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val newsstandsService: NewsstandsService,
    private val newsstandsConverter: NewsstandsConverter,
    private val savedArticlesInteractor: SavedArticlesInteractor,
    private val userManager: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    internal val resources: ResourcesRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BasePresenter(), MagazineProfileContract {

    /**
     * Set only by showIssue; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var issueDetail: IssueDetail
    /**
     * Stories from the last non-empty table of contents; a reload that comes back empty or fails
     * keeps the previous stories.
     */
    internal var tocStories: List<TocStory> = emptyList()
    /**
     * Null until getSubscriptionStatus succeeds; while it is null the subscription button does
     * nothing.
     */
    private var subscriptionState: SubscriptionState? = null
    /**
     * Null until getSingleIssueStatus succeeds; onClickSingleIssueButton ignores clicks while it
     * is null or NotForSale.
     */
    private var entitlementStatus: IssueEntitlementStatus? = null
    /**
     * Decides between unfollow and follow in onClickFollowPublicationButton, and flips only after
     * the service call succeeds.
     */
    private var isFollowed = false

    /**
     * True when sign-in is required and subscriptions are off; showIssue then renders the
     * reader-clause state instead of checking entitlement and subscription.
     */
    override val isReaderClausedApp get() = configurationRepository.isLoginRequired() && !configurationRepository.isSubscriptionEnabled()
    override val isGooglePurchase get() = configurationRepository.isGiapActive()
    override val hasFollowPublication get() = configurationRepository.isFavoritesEnabled()
    override val hasShareOption get() = configurationRepository.isShareEnabled()
    override val hasSavedArticles get() = configurationRepository.isWidgetEnabled()
    /**
     * Written by purchase before its sign-in check and read by onGooglePurchaseUpdated. This class
     * never resets it, so a later store callback uses the last mode that was set.
     */
    override var purchaseMode: PurchaseMode? = null

    override val openIssueCover: (View, String, String) -> Unit = { coverView, publicationName, coverImage ->
        issueNavigator.navigateToIssueCover(coverView, publicationName, coverImage)
    }

    /**
     * Tracks the click with the page's own issue and publication ids plus the clicked issue's ids,
     * then opens the clicked issue.
     */
    override val openIssueDetail: (IssueView, View, String, Int, String) -> Unit = { issue, issueView, sourceScreen, position, listName ->
        magazineProfileInteractor.trackClickBribeTraCard(
            issueDetail.publicationId, issueDetail.issueId, issue.recommendationId, position, listName, sourceScreen,
            issue.issueId, issue.publicationName,
        )
        issueNavigator.navigateToIssueDetail(issue, issueView, sourceScreen)
    }

    /**
     * Tracks with the issue and publication ids as strings, then opens the category's issue list.
     */
    override val openIssueCategory: (Int, String, String, String) -> Unit = { categoryId, categoryName, issueId, publicationId ->
        magazineProfileInteractor.trackOnOpenCategoryClick(issueId, publicationId)
        issueListNavigator.navigateToCategoryIssueList(categoryId, categoryName)
    }

    /**
     * Tracks the click, then opens the full table-of-contents list with the view's source screen.
     */
    override val openTocList: (Int, Int) -> Unit = { issueId, publicationId ->
        magazineProfileInteractor.trackOpenTocListClickEvent(issueId, publicationId)
        issueListNavigator.navigateToTocList(issueId, publicationId, view.getSourceScreen())
    }

    /**
     * The second parameter is ignored. Every story in tocStories is opened as one list starting at
     * position, so position indexes tocStories: position 2 of five stories opens the third, with
     * the other four reachable. Tracking runs only after openArticles returns without throwing.
     */
    override val openTocStory: (Int, String, Int, String, Int, Int, String?) -> Unit =
        { storyId, _, position, listName, issueId, publicationId, recommendationId ->
            view.render(MagazineProfileStatus.LoadingStatus(false))
            runTask(
                {
                    calnovoSdkInteractor.openArticles(
                        articles = tocStories.map { IssueArticleId(issueId, it.id) },
                        startIndex = position,
                        ctaSource = resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_toc),
                    )
                    magazineProfileInteractor.trackClickBribeTraCard(
                        publicationId, issueId, recommendationId, position, listName, view.getSourceScreen(), storyId,
                    )
                },
                onSuccess = { view.render(MagazineProfileStatus.IdleStatus) },
                onError = { handleError(it, publicationId, issueId) },
                coroutineDispatchers = coroutineDispatchers,
            )
        }

    /**
     * isPaid goes straight to the interactor; the loading state stays until the call ends, then
     * the view goes idle or shows the mapped error.
     */
    override val openReader: (Boolean) -> Unit = { isPaid ->
        view.render(MagazineProfileStatus.LoadingStatus(true))
        runTask(
            { magazineProfileInteractor.openReader(issueDetail.issueId, issueDetail.publicationId, isPaid) },
            onSuccess = { view.render(MagazineProfileStatus.IdleStatus) },
            onError = { handleError(it, issueDetail.publicationId, issueDetail.issueId) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    override val openPublicationIssueList: (Int, Int) -> Unit = { issueType, publicationId ->
        issueNavigator.navigateToPublicationIssueList(issueType, publicationId)
    }

    /**
     * The ids are used only for tracking; navigation gets the whole stored issueDetail.
     */
    override val openIssueMoreInfo: (Int, Int) -> Unit = { issueId, publicationId ->
        magazineProfileInteractor.trackOpenIssueMoreInfoEvent(issueId, publicationId)
        issueNavigator.navigateToIssueMoreInfo(issueDetail)
    }

    override val openRecommendationsList: (String, Int) -> Unit = { title, publicationId ->
        issueNavigator.navigateToRecommendedIssueList(title, publicationId)
    }

    /**
     * Sends the loaded recommendations even when the list is empty; nothing is sent before
     * loadRecommendations succeeds or when it stored null.
     */
    override val trackShowRecommendActionEventYusp: () -> Unit = {
        recommendations?.let { magazineProfileInteractor.trackShowRecommendActionEventYusp(it) }
    }

    /**
     * isRead true forces the Entitled branch, so the reader opens whatever status is stored.
     */
    override val onClickSingleIssueButton: (Boolean) -> Unit = { isRead ->
        when (if (isRead) IssueEntitlementStatus.Entitled else entitlementStatus) {
            IssueEntitlementStatus.Entitled -> openReader(false)
            IssueEntitlementStatus.Free -> view.showFreePurchaseDialog(issueDetail)
            // ForSale starts a store purchase. NotForSale and a status that has not loaded yet
            // fall to the else branch and do nothing.
            IssueEntitlementStatus.ForSale -> purchase(PurchaseMode.SINGLE_ISSUE)
            else -> Unit
        }
    }

    /**
     * The String argument is ignored; the choice depends only on the stored subscription state and
     * issueDetail.
     */
    override val onClickSubscriptionButton: (String?) -> Unit = {
        val state = subscriptionState
        when {
            state == null -> Unit
            // With more than one subscription offer the user picks one in the options sheet, and
            // the older-issue warning is skipped.
            issueDetail.subscriptions.size > 1 ->
                view.showMagazineSubscriptionOptions(issueDetail, state, view.getSourceScreen())
            // A subscription starts with the latest issue: one for an older issue is warned about first.
            issueDetail.latestIssueId != 0 && issueDetail.latestIssueId != issueDetail.issueId ->
                view.showMagazineSubscriptionWarningDialog(issueDetail.publicationName, issueDetail.latestIssueCover.orEmpty()) {
                    purchase(PurchaseMode.SUBSCRIPTION)
                }
            else -> purchase(PurchaseMode.SUBSCRIPTION)
        }
    }

    /**
     * Last result of loadRecommendations: null before it finishes or when the interactor returned
     * nothing.
     */
    private var recommendations: List<IssueView>? = null
    private var downloadTask: CoroutineTask? = null

    /**
     * Shimmers show first. On failure a null issueId is reported to handleError as 0.
     */
    override fun getIssueDetail(publicationId: Int, issueId: Int?, campaignCode: String?) {
        view.showShimmers()
        runTask(
            {
                val (issue, publication) = cydenexInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)
                issueMapper.mapToIssueDetailView(issue, publication)
            },
            onSuccess = { showIssue(it) },
            onError = { handleError(it, publicationId, issueId ?: 0) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * issueDetail is stored before any call that reads it, including the status checks and
     * openReader.
     */
    private fun showIssue(issue: IssueDetail) {
        issueDetail = issue
        view.showIssueData(issue)
        view.showRecentIssuesList(IssueList(issue.recentIssueList))
        // Special issues appear only when there are some; recent issues are shown even when their
        // list is empty.
        if (issue.specialIssueList.isNotEmpty()) view.showSpecialIssuesList(IssueList(issue.specialIssueList))
        view.hideIssuesListShimmer()
        if (isReaderClausedApp) {
            // Passes whether the user is signed in, because this state offers either reading or
            // sign-in (see onClickReaderClauseButton).
            view.render(MagazineProfileStatus.ReaderClauseStatus(userManager.isUserLogged()))
        } else {
            refreshMagazineStatus()
        }
        // Passes the issue id as filterId, the only argument refreshToc sends to the interactor.
        refreshToc(issue.issueId, issue.publicationId)
        loadRecommendations(issue.publicationId)
        loadFollowStatus(issue.publicationId)
        magazineProfileInteractor.trackOpenBribeTraEvent(issue.issueId, issue.publicationId, issue.publicationName, view.getOriginScreen())
        // Opening from the intent comes last, once everything above has run, and is never a paid
        // open.
        if (view.getOpenReaderFromIntent()) openReader(false)
    }

    /**
     * Only filterId reaches the interactor. A null or empty table of contents hides the shimmer
     * and leaves tocStories and the shown list as they were.
     */
    override fun refreshToc(filterId: Int, tocId: Int) {
        runTask(
            { magazineProfileInteractor.getIssueTocInformationList(filterId) },
            onSuccess = { toc ->
                view.hideTocListShimmer()
                toc?.takeIf { it.tocStories.isNotEmpty() }?.let {
                    tocStories = it.tocStories
                    view.showTocList(it)
                }
            },
            onError = { view.hideTocListShimmer() },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * A null result skips the conversion and stores null. The list is shown only when it is
     * non-empty, but the shimmer is hidden in every outcome.
     */
    private fun loadRecommendations(publicationId: Int) {
        runTask(
            { magazineProfileInteractor.getRecommendations(publicationId)?.let { newsstandsConverter.transformPublicationIssueList(it) } },
            onSuccess = {
                view.hideRecommendationsListShimmer()
                recommendations = it
                if (!it.isNullOrEmpty()) view.showRecommendedIssues(IssueList(it))
            },
            onError = { view.hideRecommendationsListShimmer() },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    private fun loadFollowStatus(publicationId: Int) {
        // Skipped when following is disabled or the user is signed out, which leaves isFollowed
        // false. Any followed item returned counts as followed, and only a successful call changes
        // the flag.
        if (!hasFollowPublication || !userManager.isUserLogged()) return
        runTask(
            { newsstandsService.getFollowedItems(userManager.getCydenexId(), userManager.getUserId(), RESOURCE_PUBLICATION, publicationId) },
            onSuccess = {
                isFollowed = it.isNotEmpty()
                view.showFollowPublication(isFollowed)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Both checks read the stored issueDetail, so this must run after showIssue; each one renders
     * its own status.
     */
    override fun refreshMagazineStatus() {
        getSingleIssueStatus(issueDetail)
        getSubscriptionStatus(issueDetail)
    }

    /**
     * The state is stored in subscriptionState before rendering, and onResult is called after the
     * view is updated. Without a default subscription the validator gets product type UNKNOWN, a
     * null price and no auto-renewal.
     */
    override fun getSubscriptionStatus(
        issueDetail: IssueDetail,
        issueId: String?,
        onResult: ((SubscriptionState) -> Unit)?,
        onError: (() -> Unit)?,
        forceAppBilling: Boolean,
    ) {
        runTask(
            {
                validatorInteractor.getSubscriptionState(
                    defaultSubscriptionProductType = issueDetail.defaultSubscription?.product?.type
                        ?: com.calnovo.payments.domain.model.SubscriptionType.UNKNOWN,
                    publicationId = issueDetail.publicationId,
                    issueId = issueDetail.issueId,
                    issuePrice = issueDetail.defaultSubscription?.priceDetails?.priceAmount?.amount,
                    isSubscriptionAutoRenewal = issueDetail.defaultSubscription?.isAutoRenew == true,
                )
            },
            onSuccess = { state ->
                subscriptionState = state
                view.hideButtonsShimmer()
                val subscription = issueDetail.defaultSubscription
                if (state.isSubscribed || subscription == null || !configurationRepository.isSubscriptionEnabled()) {
                    // An empty SubscriptionStatus, with no title or price, is rendered when the
                    // user is already subscribed, there is no default subscription, or
                    // subscriptions are off.
                    view.render(MagazineProfileStatus.SubscriptionStatus())
                } else {
                    // The price is formatted with the subscription's own currency; issuesCount is
                    // the product's credits and is null when there is no product.
                    view.render(
                        MagazineProfileStatus.SubscriptionStatus(
                            title = resources.getString(StringIds.subscribe_button),
                            regularPrice = formatPrice(subscription.price.price, subscription.price.currencyCode),
                            issuesCount = subscription.product?.credits,
                        ),
                    )
                }
                onResult?.invoke(state)
            },
            onError = {
                handleError(it, issueDetail.publicationId, issueDetail.issueId)
                onError?.invoke()
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Stores the status for onClickSingleIssueButton, then renders the matching button; onResult
     * gets the status last.
     */
    override fun getSingleIssueStatus(
        issueDetail: IssueDetail,
        issueId: String?,
        onResult: ((IssueEntitlementStatus) -> Unit)?,
        onError: (() -> Unit)?,
        forceAppBilling: Boolean,
    ) {
        runTask(
            { validatorInteractor.getIssueEntitlementStatus(issueDetail) },
            onSuccess = { status ->
                entitlementStatus = status
                view.render(
                    when (status) {
                        IssueEntitlementStatus.Entitled ->
                            MagazineProfileStatus.SingleIssueStatus(resources.getString(StringIds.read_button))
                        IssueEntitlementStatus.Free ->
                            MagazineProfileStatus.SingleIssueStatus(resources.getString(StringIds.add_library_button), isFree = true)
                        // A missing price is formatted as 0.0 with a null currency, so the price
                        // text is null.
                        IssueEntitlementStatus.ForSale -> MagazineProfileStatus.SingleIssueStatus(
                            resources.getString(StringIds.buy_button),
                            formatPrice(issueDetail.price?.price ?: 0.0, issueDetail.price?.currencyCode),
                        )
                        // NotForSale renders a SingleIssueStatus with no title.
                        IssueEntitlementStatus.NotForSale -> MagazineProfileStatus.SingleIssueStatus()
                    },
                )
                onResult?.invoke(status)
            },
            onError = {
                handleError(it, issueDetail.publicationId, issueDetail.issueId)
                onError?.invoke()
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /** Signed-out users sign in first; the purchase mode survives the sign-in. */
    private fun purchase(mode: PurchaseMode) {
        // Stored before the sign-in check, so the mode is set even when the purchase stops for
        // sign-in.
        purchaseMode = mode
        if (!userManager.isUserLogged()) return requestAuthorization()
        // A subscription uses the default subscription's product; when there is no product, an
        // empty sku goes to the store lookup.
        val product = if (mode == PurchaseMode.SINGLE_ISSUE) issueDetail.product else issueDetail.defaultSubscription?.product
        magazineProfileInteractor.trackStartPurchase()
        view.render(MagazineProfileStatus.LoadingStatus(false))
        runTask(
            { paymentsManager.getProductDetails(sku = product?.code.orEmpty(), purchaseMode = mode) },
            onSuccess = {
                view.render(MagazineProfileStatus.IdleStatus)
                paymentNavigator.launchBillingFlow(
                    googlePaymentsManager = paymentsManager,
                    productPrice = it,
                    onPurchaseUpdated = ::onGooglePurchaseUpdated,
                    onBillingErrorResponse = ::processBillingErrorResponse,
                )
            },
            // A store that has no such product answers as the offer page's does: with its error.
            onError = {
                if (it.isNetworkError()) {
                    // A network failure takes the general error path.
                    handleError(it, issueDetail.publicationId, issueDetail.issueId)
                } else {
                    view.render(MagazineProfileStatus.IdleStatus)
                    view.render(MagazineProfileStatus.ErrorStatus(MagazineProfileErrorType.GoogleInAppError))
                }
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    internal fun requestAuthorization() = purchasesNavigator.navigateToSignIn(view.getSignInTitle())

    /** The store's error for a purchase the user started: the issue stays as it was. */
    internal fun processBillingErrorResponse(responseCode: Int) {
        // The codes are read from the store repository on each call and compared in order; any
        // code not listed maps to GoogleInAppError.
        val codes = paymentsManager.googleIapRepository.errorCodes
        view.render(
            MagazineProfileStatus.ErrorStatus(
                when (responseCode) {
                    codes.billingUnavailable -> MagazineProfileErrorType.BillingUnavailableError
                    codes.itemUnavailable -> MagazineProfileErrorType.ItemUnavailableError
                    codes.itemAlreadyOwned -> MagazineProfileErrorType.ItemAlreadyOwnedError
                    else -> MagazineProfileErrorType.GoogleInAppError
                },
            ),
        )
    }

    /** A purchase the store confirmed becomes an order of the backend, then the thank-you page. */
    internal fun onGooglePurchaseUpdated(netPurchase: GooglePurchase, subscriptionExpirationDate: Date) {
        // With no stored mode the confirmed purchase is dropped and nothing is rendered.
        val mode = purchaseMode ?: return
        val subscription = issueDetail.defaultSubscription
        // Product and price follow the mode, as in purchase; a missing product becomes id 0 and a
        // missing price an empty PriceDetails for placeOrder.
        val product = if (mode == PurchaseMode.SINGLE_ISSUE) issueDetail.product else subscription?.product
        val price = if (mode == PurchaseMode.SINGLE_ISSUE) issueDetail.price else subscription?.priceDetails
        view.render(MagazineProfileStatus.LoadingStatus(false))
        // On success the status is refreshed before the thank-you page opens. The page gets
        // quantity 1 for a single issue, or the product's credits (0 if unknown) for a
        // subscription, and the promotion type only for a subscription. Any failure shows
        // MagazineSubscriptionError, even for a single issue.
        runTask(
            { purchaseInteractor.placeOrder(subscriptionExpirationDate, netPurchase, product?.id ?: 0, price ?: billingmodel.PriceDetails()) },
            onSuccess = { order ->
                view.render(MagazineProfileStatus.IdleStatus)
                refreshMagazineStatus()
                purchasesNavigator.navigateToThankYouPage(
                    OrderResult(
                        orderComplete = true,
                        isIssue = mode == PurchaseMode.SINGLE_ISSUE,
                        publicationId = issueDetail.publicationId,
                        issueId = issueDetail.issueId,
                        purchaseId = order.getId(),
                        publicationName = issueDetail.publicationName.orEmpty(),
                        contentName = issueDetail.issueName.orEmpty(),
                        coverImage = issueDetail.coverImage.orEmpty(),
                        title = product?.name ?: issueDetail.publicationName.orEmpty(),
                        subscriptionQuantity = if (mode == PurchaseMode.SINGLE_ISSUE) 1 else product?.credits ?: 0,
                        total = order.getTotal(),
                        currencyCode = order.getCurrency()?.getCode().orEmpty(),
                    ),
                    if (mode == PurchaseMode.SUBSCRIPTION) subscription?.promotionType else null,
                )
            },
            onError = { view.render(MagazineProfileStatus.ErrorStatus(MagazineProfileErrorType.MagazineSubscriptionError)) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /** A free issue is checked out into the library, then confirmed. */
    override fun makeFreePurchase() {
        // Tracking runs inside the task before checkout, so if tracking throws, the error also
        // goes to handleError. On success the status is read again so the button follows the new
        // entitlement.
        view.render(MagazineProfileStatus.LoadingStatus(false))
        runTask(
            {
                magazineProfileInteractor.trackClickCheckout(issueDetail.issueId, issueDetail.publicationId, issueDetail.publicationName)
                calnovoSdkInteractor.checkout(issueDetail.publicationId, issueDetail.issueId, isMagazineProfile = true)
            },
            onSuccess = {
                view.render(MagazineProfileStatus.IdleStatus)
                view.confirmMagazineCheckout()
                refreshMagazineStatus()
            },
            onError = { handleError(it, issueDetail.publicationId, issueDetail.issueId) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Reads only the single-issue status again, not the subscription.
     */
    override fun fetchPurchaseOfIssue() = getSingleIssueStatus(issueDetail)

    /**
     * Any saved-article change reloads the table of contents, whatever ids were passed.
     */
    override fun onSavedArticlesUpdated(articlesId: List<String>) = refreshToc(issueDetail.issueId, issueDetail.publicationId)

    override fun onClickShareButton() = magazineProfileInteractor.shareMagazine(
        issueDetail.issueId, issueDetail.issueName, issueDetail.publicationId, issueDetail.publicationName,
    )

    /**
     * After a save or unsave the table of contents is reloaded, so it is rebuilt from fresh data;
     * onRender does nothing.
     */
    override fun onClickSaveArticle(articleId: String, shouldSave: Boolean) =
        savedArticlesInteractor.toggleSavedArticle(articleId, shouldSave, view.getSourceScreen(), onRender = {},
            onSuccess = {
                view.showSavedArticleMessage(it)
                refreshToc(issueDetail.issueId, issueDetail.publicationId)
            },
            onFailure = { view.showSaveArticleError() },
        )

    override fun onClickFollowPublicationButton() {
        // Signed-out users are sent to sign-in, and the follow state stays unchanged.
        if (!userManager.isUserLogged()) return requestAuthorization()
        val cydenexId = userManager.getCydenexId()
        val userId = userManager.getUserId()
        val publicationId = issueDetail.publicationId
        // The flag flips only on success; the message code is FOLLOW_ADDED after a follow and
        // FOLLOW_REMOVED after an unfollow.
        runTask(
            {
                if (isFollowed) {
                    // Unfollowing looks up the user's followed items for this publication and
                    // deletes all of their ids; items without an id are skipped.
                    val ids = newsstandsService.getFollowedItems(cydenexId, userId, RESOURCE_PUBLICATION, publicationId).mapNotNull { it.id }
                    newsstandsService.deleteFollowedItem(cydenexId, userId, ids)
                } else {
                    newsstandsService.addFollowedItem(cydenexId, userId, listOf(GenericResourceRequestDto(RESOURCE_PUBLICATION, publicationId)))
                }
            },
            onSuccess = {
                isFollowed = !isFollowed
                view.showFollowPublication(isFollowed)
                view.showFollowedPublicationSuccess(if (isFollowed) FOLLOW_ADDED else FOLLOW_REMOVED, issueDetail.publicationName)
            },
            onError = { view.render(MagazineProfileStatus.ErrorStatus(MagazineProfileErrorType.FollowPublicationError)) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Used in the reader-clause state: signed-in users open the reader, everyone else goes to
     * sign-in.
     */
    override fun onClickReaderClauseButton() {
        if (userManager.isUserLogged()) {
            magazineProfileInteractor.trackClickStartReadingReaderAppEvent()
            openReader(false)
        } else {
            magazineProfileInteractor.trackClickSignInReaderAppEvent()
            requestAuthorization()
        }
    }

    override fun cancelDownload() = magazineProfileInteractor.cancelDownload(issueDetail.issueId)

    /** A refused download (403) gets its dialog; other failures a network or unexpected error. */
    internal fun handleError(throwable: Throwable, publicationId: Int, issueId: Int) {
        // Going idle first clears any loading state before the error shows. A forbidden error is
        // checked before a network one, and it is the only error that carries the ids.
        view.render(MagazineProfileStatus.IdleStatus)
        view.render(
            when {
                throwable.isForbiddenError() ->
                    MagazineProfileStatus.ErrorStatus(MagazineProfileErrorType.ForbiddenDownloadError, publicationId, issueId)
                throwable.isNetworkError() -> MagazineProfileStatus.ErrorStatus(MagazineProfileErrorType.NetworkError)
                else -> MagazineProfileStatus.ErrorStatus(MagazineProfileErrorType.UnexpectedError)
            },
        )
    }

    /**
     * A null currency gives null. Formatting uses the device's default locale with the given
     * currency: 4.99 with EUR in a US English locale gives €4.99.
     */
    private fun formatPrice(amount: Double, currencyCode: String?): String? = currencyCode?.let {
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(it) }.format(amount)
    }

    private companion object {
        /**
         * Resource type sent with each follow lookup and each follow request for a publication.
         */
        const val RESOURCE_PUBLICATION = 1
        /**
         * Result codes passed to showFollowedPublicationSuccess after a follow or an unfollow.
         */
        const val FOLLOW_ADDED = 1000
        const val FOLLOW_REMOVED = 1001
    }
}
