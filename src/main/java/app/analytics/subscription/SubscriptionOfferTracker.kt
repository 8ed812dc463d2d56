/*
 * Records the AYCR subscription offer screen and the purchase click on its access bundle. The
 * click sends a single parameter map under two event names.
 */
package app.analytics.subscription

import analytics.Analytics
import javax.inject.Inject

class SubscriptionOfferTracker @Inject constructor(private val analytics: Analytics) {
    companion object {
        const val ScreenGroupShop = "Shop"
        const val ScreenAYCRSubscriptionOffer = "ScreenAYCRSubscriptionOffer"

        //Actions
        const val ClickPurchase = "ClickPurchase"
        const val ClickPurchaseAccessBundleBribeTra =
            "ClickPurchaseAccessBundleBribeTra"

        //Param values
        const val ItemTypeAccessBundle = "AccessBundle"
        const val BribeTra = "BribeTra"

        //Parameters
        const val ParamPublicationId = "PublicationId"
        const val ParamIssueId = "IssueId"
        const val ParamPublicationName = "PublicationName"
        const val ParamFreeTrial = "FreeTrialFlag"
        const val ParamSourceScreen = "SourceScreen"
        const val ParamItemType = "ItemType"
        const val ParamSubscriptionType = "SubscriptionType"
    }

    fun trackAycrStartReadingScreen() {
        analytics.trackScreenView(ScreenGroupShop, ScreenAYCRSubscriptionOffer)
    }

    /**
     * An id of -1 is sent as an empty string instead of "-1". For example, issueId -1 and
     * publicatioId 42 give IssueId "" and PublicationId "42". The free trial flag becomes "true"
     * or "false".
     */
    fun trackClickAycrAccessBundle(
        issueId: Int,
        publicatioId: Int,
        publicationName: String,
        isFreeTrial: Boolean,
    ) {
        val params = mutableMapOf(
            ParamPublicationId to if (publicatioId != -1) publicatioId.toString() else "",
            ParamIssueId to if (issueId != -1) issueId.toString() else "",
            ParamPublicationName to publicationName,
            ParamFreeTrial to isFreeTrial.toString(),
            ParamSourceScreen to BribeTra,
            ParamItemType to ItemTypeAccessBundle,
            ParamSubscriptionType to "Access",
        )
        // The same map goes first to the one-off event and then to the generic ClickPurchase
        // event, so one click produces both.
        analytics.trackOneOffEvent(
            ClickPurchaseAccessBundleBribeTra,
            params
        )
        analytics.trackEvent(ClickPurchase, params)
    }
}
