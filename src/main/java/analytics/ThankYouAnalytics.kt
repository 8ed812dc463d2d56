/*
 * Builds the parameter maps for the thank-you page's screen view, its two clicks and its three
 * kinds of purchase, and passes them to Analytics. Analytics adds the common user and consent
 * parameters before the maps reach the trackers. Issue and publication ids go through ids().
 * Single-issue and subscription purchases also go through purchase(), which adds the price in US
 * dollars and the guest account. Maps are joined with +, so on a shared key the later map's value
 * replaces the earlier one.
 */
package analytics

import bundleorder.BundleOrderResult
import com.calnovo.services.model.PromotionType
import javax.inject.Inject

/** Analytics of the thank-you page: the screen, its buttons and the purchase it confirms (amounts also in US dollars). */
class ThankYouAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * The item type tells a single-issue purchase from a subscription; the issue and publication
     * ids are sent in both cases.
     */
    fun trackScreen(issueId: Int, publicationId: Int, isSinglePurchase: Boolean) = analytics.trackScreen(
        SCREEN_GROUP, SCREEN_THANK_YOU,
        ids(issueId, publicationId) + (PARAM_ITEM_TYPE to if (isSinglePurchase) ITEM_SINGLE_ISSUE else ITEM_SUBSCRIPTION),
    )

    /**
     * The back-to-shop click and the open-issue click below carry only the two ids, as decimal
     * strings.
     */
    fun trackBackToShop(issueId: Int, publicationId: Int) = analytics.trackClickWithParams(CLICK_BACK_TO_SHOP, ids(issueId, publicationId))

    fun trackClickOpenIssue(issueId: Int, publicationId: Int) = analytics.trackClickWithParams(CLICK_OPEN_ISSUE, ids(issueId, publicationId))

    /**
     * Bundle purchases carry no issue or publication ids. The promotion is sent as the simple name
     * of its runtime class, so renaming that class changes the reported value.
     */
    fun trackAycrPurchase(order: BundleOrderResult, promotionType: PromotionType) = analytics.trackAction(
        ACTION_PURCHASE,
        mapOf(
            PARAM_ITEM_TYPE to ITEM_ACCESS_BUNDLE, PARAM_PRODUCT to order.displayName, PARAM_PRICE to order.total.toString(),
            PARAM_CURRENCY to order.currency, PARAM_PROMOTION to promotionType.javaClass.simpleName,
        ),
    )

    /**
     * Price and rate go through purchase(): for example, 4.99 at a rate of 1.1 gives PriceUSD
     * "5.49", because 5.489 is rounded to two places with a dot separator whatever the device
     * locale. A guest id of 0 is sent as a null value. None of the three maps share a key, so
     * joining them drops nothing.
     */
    fun trackSingleIssuePurchase(
        issueId: Int, issueName: String, publicationId: Int, issueNumber: String, price: Double, currency: String,
        usdRate: Double, guestUserId: Long,
    ) = analytics.trackAction(
        ACTION_PURCHASE,
        ids(issueId, publicationId) + purchase(price, currency, usdRate, guestUserId) + mapOf(
            PARAM_ITEM_TYPE to ITEM_SINGLE_ISSUE, PARAM_ISSUE_NAME to issueName, PARAM_ISSUE_NUMBER to issueNumber,
        ),
    )

    /**
     * Only the publication id is sent, with no issue id. A null campaign code or promotion type
     * stays in the map as a key with a null value, and how a tracker handles that is up to the
     * tracker.
     */
    fun trackSubscriptionPurchase(
        publicationId: Int, issueNumber: String, price: Double, currency: String, campaignCode: String?, credits: Int,
        promotionType: PromotionType?, usdRate: Double, guestUserId: Long,
    ) = analytics.trackAction(
        ACTION_PURCHASE,
        purchase(price, currency, usdRate, guestUserId) + mapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(), PARAM_ITEM_TYPE to ITEM_SUBSCRIPTION, PARAM_ISSUE_NUMBER to issueNumber,
            PARAM_CAMPAIGN to campaignCode, PARAM_CREDITS to credits.toString(), PARAM_PROMOTION to promotionType?.javaClass?.simpleName,
        ),
    )

    /**
     * Both ids become decimal strings; for example, issue 42 of publication 7 gives IssueId "42"
     * and PublicationId "7".
     */
    private fun ids(issueId: Int, publicationId: Int) =
        mapOf(PARAM_ISSUE_ID to issueId.toString(), PARAM_PUBLICATION_ID to publicationId.toString())

    /** A guest purchase (made signed out) carries the guest account. */
    private fun purchase(price: Double, currency: String, usdRate: Double, guestUserId: Long) = mapOf(
        PARAM_PRICE to price.toString(), PARAM_CURRENCY to currency, PARAM_PRICE_USD to "%.2f".format(java.util.Locale.US, price * usdRate),
        PARAM_GUEST_ID to guestUserId.takeIf { it != 0L }?.toString(),
    )

    /**
     * These are the screen, click, action, item-type and parameter names exactly as the trackers
     * receive them, so changing one changes what is reported.
     */
    private companion object {
        const val SCREEN_GROUP = "Shop"
        const val SCREEN_THANK_YOU = "ThankYouPage"
        const val CLICK_BACK_TO_SHOP = "ClickBackToShop"
        const val CLICK_OPEN_ISSUE = "ClickOpenIssue"
        const val ACTION_PURCHASE = "Purchase"
        const val ITEM_SINGLE_ISSUE = "SingleIssue"
        const val ITEM_SUBSCRIPTION = "Subscription"
        const val ITEM_ACCESS_BUNDLE = "AccessBundle"
        const val PARAM_ISSUE_ID = "IssueId"
        const val PARAM_PUBLICATION_ID = "PublicationId"
        const val PARAM_ITEM_TYPE = "ItemType"
        const val PARAM_ISSUE_NAME = "IssueName"
        const val PARAM_ISSUE_NUMBER = "IssueNumber"
        const val PARAM_PRODUCT = "Product"
        const val PARAM_PRICE = "Price"
        const val PARAM_PRICE_USD = "PriceUSD"
        const val PARAM_CURRENCY = "Currency"
        const val PARAM_PROMOTION = "PromotionType"
        const val PARAM_CAMPAIGN = "CampaignCode"
        const val PARAM_CREDITS = "Credits"
        const val PARAM_GUEST_ID = "GuestUserId"
    }
}
