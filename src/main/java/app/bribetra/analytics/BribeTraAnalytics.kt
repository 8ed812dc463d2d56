/*
 * Turns issue, publication and purchase interactions into named analytics events. Each public
 * method builds a String-to-String parameter map from its arguments and passes it, with an event
 * name from the companion object, to the injected Analytics through track, trackImmediately or
 * trackEvent. The two purchase flows start from getInitTrackParams. They then add keys to that one
 * mutable map and send it as more than one event, so the order of puts and track calls decides
 * which keys each event carries. trackClickPurchase is the shared step that tags the promotion and
 * sends ClickPurchase.
 */
package app.bribetra.analytics

import analytics.Analytics
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.SubscriptionDto
import javax.inject.Inject

class BribeTraAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * Returns a new mutable map on each call, so callers can add keys without touching any other
     * event's map. Example: issueId 42 and publicationId 7 give {IssueId=42, PublicationId=7}.
     */
    private fun getInitTrackParams(issueId: Int, publicationId: Int): MutableMap<String, String> {
        return mutableMapOf(
            PARAM_ISSUE_ID to issueId.toString(),
            PARAM_PUBLICATION_ID to publicationId.toString()
        )
    }

    /**
     * Writes PromotionType into the caller's map in place and then sends ClickPurchase with that
     * same map, so the caller's map keeps the key afterwards.
     */
    private fun trackClickPurchase(
        promotionType: PromotionType?,
        trackParams: MutableMap<String, String>
    ) {
        // A null promotion type, or any value other than the three offers below, leaves
        // PromotionType out of the map, but ClickPurchase is still sent.
        promotionType?.let {
            when (it) {
                PromotionType.FreeTrialOffer -> {
                    trackParams[PARAM_PROMOTION_TYPE] = VALUE_FREE_TRIAL
                }

                PromotionType.SinglePaymentIntroductoryOffer -> {
                    trackParams[PARAM_PROMOTION_TYPE] = VALUE_SINGLE_PAYMENT
                }

                PromotionType.RecurrentPaymentIntroductoryOffer -> {
                    trackParams[PARAM_PROMOTION_TYPE] = VALUE_RECURRENT_PAYMENT
                }

                else -> Unit
            }
        }
        analytics.track(ClickPurchase, trackParams)
    }

    /**
     * The articleId argument fills the IssueId key, and the event goes through trackImmediately
     * rather than track.
     */
    fun trackClickCheckout(publicationId: Int, articleId: Int, publicationName: String) {
        val trackParams = mapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(),
            PARAM_ISSUE_ID to articleId.toString(),
            PARAM_PUBLICATION_NAME to publicationName
        )
        analytics.trackImmediately(ClickIssueAddToLibrary, trackParams)
    }

    fun trackClickBribeTraCard(
        publicationId: Int,
        issueId: Int,
        clickedCardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null,
        uniqueStoryId: String? = null
    ) {
        // The five required keys are always present. ArticleId and UniqueStoryId are added only
        // when their arguments are non-null, so an empty uniqueStoryId is still sent while a null
        // one omits the key.
        val params: MutableMap<String, String> = mutableMapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(),
            PARAM_ISSUE_ID to issueId.toString(),
            PARAM_CLICKED_CARD_POSITION to clickedCardPosition.toString(),
            PARAM_CLICKED_LIST_NAME to listName,
            PARAM_SOURCE_SCREEN to sourceScreen
        )
        articleId?.let { params[PARAM_ARTICLE_ID] = it.toString() }
        uniqueStoryId?.let { params[PARAM_UNIQUE_STORY_ID] = it }

        analytics.track(ClickBribeTraCard, params)
    }

    fun trackClickSignInReaderAppEvent() {
        analytics.trackEvent(ClickSignInReaderApp)
    }

    fun trackClickStartReadingReaderAppEvent() {
        analytics.trackEvent(ClickStartReadingReaderApp)
    }

    fun trackOnClickSingleIssueEvents(issueId: Int, publicationId: Int, sourceScreen: String) {
        // One map is shared by both events. ItemType and SourceScreen are put only after the first
        // call, so ClickPurchaseIssueBribeTra is sent while the map holds just the two ids.
        val trackParams = getInitTrackParams(issueId, publicationId)
        analytics.track(ClickPurchaseIssueBribeTra, trackParams)

        trackParams[PARAM_ITEM_TYPE] = VALUE_SINGLE_ISSUE
        trackParams[PARAM_SOURCE_SCREEN] = sourceScreen
        analytics.track(ClickPurchase, trackParams)
    }

    fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        subscriptionDto: SubscriptionDto?,
        campaignCode: String?,
        frequency: String,
        sourceScreen: String,
        isPromotionCode: Boolean
    ) {
        // A non-empty campaignCode becomes CampaignId, and then subscriptionDto is never read, so
        // the event has no subscription name, type, frequency or issue count. Those keys are added
        // only when campaignCode is null or empty and subscriptionDto is non-null.
        val trackParams = getInitTrackParams(issueId, publicationId).apply {
            put(PARAM_ITEM_TYPE, VALUE_SUBSCRIPTION)
            put(PARAM_SOURCE_SCREEN, sourceScreen)
            if (campaignCode.isNullOrEmpty().not()) {
                put(PARAM_CAMPAIGN_ID, campaignCode.orEmpty())
            } else subscriptionDto?.let {
                // first() throws NoSuchElementException on an empty prices list, so a non-null
                // subscriptionDto here must carry at least one price. Only the first price's
                // coupon is checked.
                val offerCredit = it.prices.first()
                val couponCampaignId = offerCredit.couponDto?.campaignCode
                // CampaignId comes from the coupon only when its code is non-empty; otherwise the
                // key is left out.
                if (couponCampaignId.isNullOrEmpty().not()) {
                    put(PARAM_CAMPAIGN_ID, couponCampaignId.orEmpty())
                }
                it.product.apply {
                    put(PARAM_SUBSCRIPTION_NAME, name.orEmpty())
                    // The stored value is the name of whatever getType returns for the product's
                    // type, not the raw type.
                    put(
                        PARAM_SUBSCRIPTION_TYPE,
                        MagazineProfileInteractor.SubscriptionType.getType(type).name
                    )
                    put(PARAM_RENEWAL_FREQUENCY, frequency)
                    // A null credits count is reported as "1". For example, credits 12 gives "12".
                    put(PARAM_NUMBER_OF_ISSUES, credits?.toString() ?: 1.toString())
                }
            }
        }
        analytics.track(ClickPurchaseSubsBribeTra, trackParams)

        // ClickPurchase reuses the map built above, so it carries every key of
        // ClickPurchaseSubsBribeTra, plus PromotionType when one applies.
        if (isPromotionCode) {
            trackClickPurchase(subscriptionDto?.promotionType, trackParams)
        }
    }

    /**
     * Both ids arrive as Strings and are sent as given, unlike the methods that take Int ids.
     */
    fun trackOpenCategoryClick(issueId: String, publicationId: String) {
        val trackParams = mapOf(
            PARAM_PUBLICATION_ID to publicationId,
            PARAM_ISSUE_ID to issueId
        )
        analytics.track(ClickIssueCategory, trackParams)
    }

    /**
     * A checkout value of true sends AccessType Checkout, and false sends Entitlement.
     */
    fun trackOpenIssueClickEvent(issueId: Int, publicationId: String, checkout: Boolean) {
        val trackParams = mapOf(
            PARAM_PUBLICATION_ID to publicationId,
            PARAM_ISSUE_ID to issueId.toString(),
            PARAM_ACCESS_TYPE to if (checkout) VALUE_CHECKOUT else VALUE_ENTITLEMENT
        )
        analytics.track(ClickBribeTraRead, trackParams)
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val trackParams = mapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(),
            PARAM_ISSUE_ID to issueId.toString()
        )
        analytics.track(ClickIssueDetails, trackParams)
    }

    fun trackOpenBribeTraEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        val trackParams = mapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(),
            PARAM_ISSUE_ID to issueId.toString(),
            PARAM_PUBLICATION_NAME to publicationName,
            PARAM_SOURCE_SCREEN to sourceScreen
        )
        analytics.trackImmediately(EventOpenBribeTra, trackParams)
    }

    /**
     * ListType is always IssueArticles for this event.
     */
    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val trackParams = mapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(),
            PARAM_ISSUE_ID to issueId.toString(),
            PARAM_LIST_TYPE to VALUE_ISSUE_PROFILE_LIST_TYPE_ARTICLES
        )
        analytics.track(ClickBribeTraViewAll, trackParams)
    }

    /**
     * The event name is a literal here, not one of the companion constants.
     */
    fun trackStartPurchase() {
        analytics.trackEvent("ClickStartPurchase")
    }

    /**
     * Event names are public so other code can refer to them, while parameter keys and values are
     * private to this class. These strings are the exact text sent, so changing one changes the
     * reported data.
     */
    companion object {
        const val EventOpenBribeTra = "EventOpenBribeTra"
        const val ClickPurchaseSubsBribeTra = "ClickPurchaseSubsBribeTra"
        const val ClickIssueDetails = "ClickIssueDetails"
        const val ClickIssueAddToLibrary = "ClickIssueAddToLibrary"
        const val ClickBribeTraViewAll = "ClickBribeTraViewAll"
        const val ClickBribeTraCard = "ClickBribeTraCard"
        const val ClickIssueCategory = "ClickIssueCategory"
        const val ClickBribeTraRead = "ClickBribeTraRead"
        const val ClickPurchaseIssueBribeTra = "ClickPurchaseIssueBribeTra"
        const val ClickPurchase = "ClickPurchase"
        const val ClickStartReadingReaderApp = "ClickStartReadingReaderApp"
        const val ClickSignInReaderApp = "ClickSignInReaderApp"

        private const val PARAM_PUBLICATION_ID = "PublicationId"
        private const val PARAM_ISSUE_ID = "IssueId"
        private const val PARAM_PUBLICATION_NAME = "PublicationName"
        private const val PARAM_ARTICLE_ID = "ArticleId"
        private const val PARAM_SOURCE_SCREEN = "SourceScreen"
        private const val PARAM_CLICKED_CARD_POSITION = "ClickedCardPosition"
        private const val PARAM_CLICKED_LIST_NAME = "ListName"
        private const val PARAM_CAMPAIGN_ID = "CampaignId"
        private const val PARAM_UNIQUE_STORY_ID = "UniqueStoryId"
        private const val PARAM_LIST_TYPE = "ListType"
        private const val PARAM_ITEM_TYPE = "ItemType"
        private const val PARAM_ACCESS_TYPE = "AccessType"
        private const val PARAM_PROMOTION_TYPE = "PromotionType"
        private const val PARAM_SUBSCRIPTION_NAME = "SubscriptionName"
        private const val PARAM_SUBSCRIPTION_TYPE = "SubscriptionType"
        private const val PARAM_RENEWAL_FREQUENCY = "RenewalFrequency"
        private const val PARAM_NUMBER_OF_ISSUES = "NumberOfIssues"

        private const val VALUE_CHECKOUT = "Checkout"
        private const val VALUE_ENTITLEMENT = "Entitlement"
        private const val VALUE_SINGLE_ISSUE = "SingleIssue"
        private const val VALUE_SUBSCRIPTION = "Subscription"
        private const val VALUE_ISSUE_PROFILE_LIST_TYPE_ARTICLES = "IssueArticles"
        private const val VALUE_FREE_TRIAL = "FreeTrial"
        private const val VALUE_SINGLE_PAYMENT = "SinglePayment"
        private const val VALUE_RECURRENT_PAYMENT = "RecurrentPayment"
    }
}
