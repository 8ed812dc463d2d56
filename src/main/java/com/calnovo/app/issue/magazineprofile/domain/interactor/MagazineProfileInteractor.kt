/*
 * Backs a magazine profile screen: it loads recommendations and table-of-contents data, opens the
 * reader, shares issues and forwards user actions to tracking. Suspend loaders return null rather
 * than an empty result when a configuration flag turns their feature off. Screen-level analytics
 * go straight to the injected analytics object, while each recommendation-service event is handed
 * to launchCoroutine with the injected dispatchers, so the public tracking methods don't suspend.
 * openReader runs its steps in a fixed order: open, track the click, send the read event, then
 * request a review.
 */
package com.calnovo.app.issue.magazineprofile.domain.interactor

import app.bribetra.analytics.BribeTraAnalytics
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchCoroutine
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import config.PublicationConfig
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.toc.domain.model.IssueTocInformation
import javax.inject.Inject
import services.NewsstandsService
import app.repository.AccountStore
import review.PlayStoreReviewInteractor
import app.reader.api.CalnovoSdk
import share.ShareContent
import sharing.SharingRepository
import app.toc.IssueTocMapper

class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: PublicationConfig,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdk,
    private val sharingRepository: SharingRepository,
    private val newsstandsRepository: AccountStore,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: PlayStoreReviewInteractor,
    private val savedArticlesInteractor: SavedArticlesInteractor,
    private val magazineProfileAnalytics: BribeTraAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    /**
     * Null means recommendations are switched off, which callers can tell apart from an empty
     * list. When enabled, it asks for at most 25 items from page 1, tagged with the same algorithm
     * name used by the show and click events below.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? =
        if (recommendationsInteractor.areRecommendationsEnabled) {
            recommendationsInteractor.getRecommendations(
                publicationId,
                MaxNumberRecommendations,
                FirstPage,
                AlgorithmNameRecommendations,
            )
        } else null

    suspend fun getIssueTocInformationList(publicationId: Int): IssueTocInformation? =
        if (!configurationRepository.isPrintEnabled()) {
            val cydenexId = newsstandsRepository.getCurrentAccountId()
            // Asks for up to 100 entries for the current account; a null response becomes an empty
            // list and null entries are dropped, so the mapper always gets a non-null list of
            // non-null items.
            val tocList = newsstandsService.getIssueTocInformationList(cydenexId, publicationId, 100).orEmpty().filterNotNull()
            // The saved article ids go to the mapper along with the entries.
            val savedArticlesIds = savedArticlesInteractor.getSavedArticlesIds()
            IssueTocMapper.transformToIssueTocList(tocList, savedArticlesIds)
        } else null

    suspend fun openReader(
        issueId: Int,
        publicationId: Int,
        isPaid: Boolean,
    ) {
        // Opening comes first, so the tracking and review steps below run only if this call
        // returns without throwing.
        calnovoSdkRepository.openReader(issueId)
        // The analytics event takes the publication id as a string, hence the conversion here,
        // while the read event below keeps the Int.
        trackOpenIssueClickEvent(
            issueId = issueId,
            publicationId = publicationId.toString(),
            isPaid = isPaid,
        )
        trackReadEventYusp(
            issueId = issueId,
            publicationId = publicationId
        )
        reviewInteractor.requestReview()
    }

    /**
     * Not suspend: the cancel call is passed to launchCoroutine, so the caller does not wait for
     * it.
     */
    fun cancelDownload(issueId: Int) {
        // Runs on a fresh set of dispatchers rather than the injected ones
        launchCoroutine(
            { calnovoSdkRepository.cancelDownload(issueId) },
            coroutineDispatchers = CoroutineDispatchers(),
        )
    }

    fun shareMagazine(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
    ) {
        // When the highlight flag is off, sharing is a silent no-op with no error or fallback.
        if (configurationRepository.isHighlightEnabled()) {
            sharingRepository.share(
                ShareContent(
                    issueId,
                    issueName,
                    publicationId,
                    publicationName,
                ),
            )
        }
    }

    /**
     * The answer comes solely from the tablet-layout configuration flag.
     */
    fun shouldHandleGooglePurchase() = configurationRepository.isTabletLayout()

    fun trackClickCheckout(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
    ) {
        magazineProfileAnalytics.trackClickCheckout(
            issueId,
            publicationId,
            publicationName,
        )
    }

    fun trackClickBribeTraCard(
        publicationId: Int,
        issueId: Int,
        trackingRecommendationId: String?,
        position: Int,
        listName: String,
        sourceScreen: String,
        recommendedIssueId: Int? = null,
        publicationName: String? = null,
    ) {
        magazineProfileAnalytics.trackClickBribeTraCard(
            publicationId,
            issueId,
            position,
            listName,
            sourceScreen,
            recommendedIssueId,
            publicationName,
        )
        // The match is a case-sensitive substring test: "Recommended for you" or "issue
        // recommendations" trigger the extra event, but "Recommendations" matches neither string
        // and does not. trackingRecommendationId is used only for this event, never in the
        // analytics call above.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(
                publicationId, trackingRecommendationId
            )
        }
    }

    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        isAutoRenew: Boolean,
        subscription: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        paymentType: String?,
        sourceScreen: String,
    ) {
        // Single-issue purchases send the issue id with the buy-init event; subscriptions send
        // null for it, though the analytics call still receives the issue id. Any other purchase
        // mode tracks nothing.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                trackBuyInitEventYusp(
                    publicationId = publicationId,
                    issueId = issueId,
                    productType = productType,
                )
                magazineProfileAnalytics.trackOnClickSingleIssueEvents(
                    issueId,
                    publicationId,
                    sourceScreen
                )
            }
            PurchaseMode.SUBSCRIPTION -> {
                trackBuyInitEventYusp(
                    publicationId = publicationId,
                    issueId = null,
                    productType = productType,
                )
                magazineProfileAnalytics.trackOnClickSubscriptionEvents(
                    issueId,
                    publicationId,
                    subscription,
                    paymentType,
                    frequency,
                    sourceScreen,
                    isAutoRenew,
                )
            }
            else -> Unit
        }
    }

    fun trackClickSignInReaderAppEvent() =
        magazineProfileAnalytics.trackClickSignInReaderAppEvent()

    fun trackClickStartReadingReaderAppEvent() =
        magazineProfileAnalytics.trackClickStartReadingReaderAppEvent()

    fun trackOpenIssueMoreInfoEvent(
        issueId: Int,
        publicationId: Int,
    ) {
        magazineProfileAnalytics.trackOpenIssueMoreInfoEvent(
            issueId,
            publicationId,
        )
    }

    fun trackOnOpenCategoryClick(
        issueId: String,
        publicationId: String,
    ) {
        magazineProfileAnalytics.trackOpenCategoryClick(
            issueId,
            publicationId,
        )
    }

    fun trackOpenBribeTraEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String,
    ) {
        magazineProfileAnalytics.trackOpenBribeTraEvent(
            issueId,
            publicationId,
            publicationName,
            sourceScreen,
        )
        // Besides the analytics call, each open also sends a view event for the publication to the
        // recommendations interactor.
        trackViewEventYusp(publicationId)
    }

    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        magazineProfileAnalytics.trackOpenTocListClickEvent(issueId, publicationId)
    }

    fun trackShowRecommendActionEventYusp(recommendations: List<IssueView>) {
        // Maps the recommendation views to their publication ids and reports them in one batch
        // under the same algorithm name used for fetching.
        launchCoroutine({
            val publicationIds = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                AlgorithmNameRecommendations,
                publicationIds,
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    fun trackStartPurchase() {
        magazineProfileAnalytics.trackStartPurchase()
    }

    /**
     * Each private helper from here on hands its work to launchCoroutine with the injected
     * dispatchers, so public callers stay non-suspending.
     */
    private fun trackBuyInitEventYusp(
        publicationId: Int,
        issueId: Int?,
        productType: Int,
    ) {
        launchCoroutine({
            recommendationsInteractor.trackBuyInitEvent(
                publicationId,
                issueId,
                productType,
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackOpenIssueClickEvent(
        issueId: Int,
        publicationId: String,
        isPaid: Boolean,
    ) {
        magazineProfileAnalytics.trackOpenIssueClickEvent(
            issueId,
            publicationId,
            isPaid,
        )
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        launchCoroutine({
            recommendationsInteractor.trackReadEvent(
                publicationId,
                issueId,
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackRecClickEventYusp(
        publicationId: Int,
        recommendationId: String?,
    ) {
        launchCoroutine({
            recommendationsInteractor.trackRecClickEvent(
                AlgorithmNameRecommendations,
                publicationId,
                recommendationId,
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackViewEventYusp(publicationId: Int) {
        launchCoroutine({
            recommendationsInteractor.trackViewEvent(publicationId)
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Shared request parameters: fetching, show and click events all use the same algorithm name.
     */
    private companion object {
        private const val FirstPage = 1
        const val AlgorithmNameRecommendations = "A_ITEM_YMAL"
        const val MaxNumberRecommendations = 25
    }

    /**
     * Four kinds of subscription, built from a numeric value by getType.
     */
    enum class SubscriptionType {
        SingleIssue, Access, Time, Count;

        companion object {
            // Maps the numeric subscription kind; unknown values fall back to a single issue
            fun getType(value: Int) =
                when (value) {
                    4 -> Access
                    3 -> Time
                    2 -> Count
                    else -> SingleIssue
                }
        }
    }
}
