/*
 * Turns storefront clicks and screen views into Analytics calls. Each method builds a map keyed by
 * the Param constants and sends it under one of the action or screen names in the companion
 * object. Integer codes from callers select the source screen or list name. Most nullable inputs
 * are replaced with empty strings so their keys stay present. The class holds no state beyond the
 * Analytics reference.
 */
package app.analytics.storefront

import analytics.Analytics
import com.calnovo.app.issue.entitlements.model.IssueView
import javax.inject.Inject

class StorefrontTracker @Inject constructor(private val analytics: Analytics) {
    companion object {
        //Actions
        const val ClickStorefrontCard = "ClickStorefrontCard"
        const val ClickCampaignPageCard = "ClickCampaignPageCard"
        const val ClickBribeTraCard = "ClickBribeTraCard"
        const val EventShowCampaignPage = "EventShowCampaignPage"

        //Parameters
        const val ParamPublicationId = "PublicationId"
        const val ParamArticleId = "ArticleId"
        const val ParamIssueId = "IssueId"
        const val ParamListId = "ListId"
        const val ParamSourceScreen = "SourceScreen"
        const val ParamClickedCardPosition = "ClickedCardPosition"
        const val ParamListName = "ListName"
        const val ParamCardType = "CardType"
        const val ParamCampaignId = "CampaignId"
        const val ParamPublicationName = "PublicationName"

        //Param Values
        const val ScreenShop = "Shop"
        const val ScreenProfileFavorites = "ScreenProfileFavorites"
        const val ScreenMore = "More"
        const val ScreenBackIssuesList = "ScreenBackIssuesList"
        const val ScreenSpecialIssuesList = "ScreenSpecialIssuesList"
        const val BackIssuesList = "BackIssuesList"
        const val SpecialIssuesList = "SpecialIssuesList"
        const val ScreenIssueList = "ScreenIssueList"
        const val ScreenPublicationList = "ScreenPublicationList"
        const val ParamShop = "Shop"
        const val SourceScreenTOC = "IssueTOC"
        const val SourceScreenTOCMyLibrary = "IssueTOC-MyLibrary"
    }

    /**
     * Reports a card click through trackOneOffEvent. A null listId becomes an empty string, but
     * listName and cardType go into the map as given, so they may be null.
     */
    fun trackClickIssue(
        listId: String?,
        publicationId: String,
        issueId: String,
        position: String,
        cardType: String?,
        listName: String?,
        publicationType: Int?,
    ) {
        // Only a publicationType of exactly 0 selects the issue list. Null, 3 or any other value
        // falls through to the publication list, so null gives ScreenPublicationList.
        val sourceScreen =
            if (publicationType == 0) ScreenIssueList else ScreenPublicationList

        val params = mutableMapOf(
            ParamPublicationId to publicationId,
            ParamListId to (listId ?: ""),
            ParamIssueId to issueId,
            ParamClickedCardPosition to position,
            ParamListName to listName,
            ParamCardType to cardType,
            ParamSourceScreen to sourceScreen,
        )
        analytics.trackOneOffEvent(ClickStorefrontCard, params)
    }

    /**
     * Every nullable input is replaced with an empty string, and the ids and position are
     * converted to strings, so all eight values in the map are non-null.
     */
    fun trackClickCampaign(
        listName: String?,
        cardType: String?,
        campaignId: String?,
        issueView: IssueView,
        issueListIdentifier: String,
        clickedCardPosition: Int,
    ) {
        val params = mutableMapOf(
            ParamListName to (listName ?: ""),
            ParamCardType to (cardType ?: ""),
            ParamCampaignId to (campaignId ?: ""),
            ParamClickedCardPosition to clickedCardPosition.toString(),
            ParamListId to issueListIdentifier,
            ParamIssueId to issueView.issueId.toString(),
            ParamPublicationId to issueView.publicationId.toString(),
            ParamPublicationName to (issueView.publicationName ?: ""),
        )

        analytics.trackEvent(ClickCampaignPageCard, params)
    }

    /**
     * List name and source screen are sent as empty strings. This gives the same five keys as
     * trackClickPublication, which sends under the same ClickBribeTraCard name.
     */
    fun trackClickRecommendations(issue: IssueView, clickedCardPosition: Int) {
        val params = mutableMapOf(
            ParamPublicationId to issue.publicationId.toString(),
            ParamIssueId to issue.issueId.toString(),
            ParamClickedCardPosition to clickedCardPosition.toString(),
            ParamListName to "",
            ParamSourceScreen to "",
        )
        analytics.trackEvent(ClickBribeTraCard, params)
    }


    fun trackClickPublication(
        issue: IssueView,
        clickedCardPosition: Int,
        listType: Int,
    ) {
        // A listType of 0 selects back issues and 1 selects special issues. Any other value, such
        // as 2, sends both the list name and the source screen as empty strings.
        val (listName, sourceScreen) = when (listType) {
            0 -> BackIssuesList to ScreenBackIssuesList
            1 -> SpecialIssuesList to ScreenSpecialIssuesList
            else -> "" to ""
        }

        val params = mutableMapOf(
            ParamPublicationId to issue.publicationId.toString(),
            ParamIssueId to issue.issueId.toString(),
            ParamClickedCardPosition to clickedCardPosition.toString(),
            ParamListName to listName,
            ParamSourceScreen to sourceScreen,
        )

        analytics.trackEvent(ClickBribeTraCard, params)
    }

    /**
     * Sent through trackOneOffEvent rather than trackEvent, with a missing list name or campaign
     * id recorded as an empty string.
     */
    fun trackScreenCampaign(listName: String?, campaignId: String?) {
        val params = mutableMapOf(
            ParamListName to (listName ?: ""),
            ParamCampaignId to (campaignId ?: ""),
        )
        analytics.trackOneOffEvent(EventShowCampaignPage, params)
    }

    /**
     * Can record zero, one or two screen views in a single call, because the type check and the
     * favourites check are independent. For example, type 0 from followed_publications with a
     * favourite publication records both the issue list and the favourites screen.
     */
    fun trackScreenIssue(
        publicationListIdentifier: String,
        publicationType: Int?,
        source: String?,
        isFavouritePublication: Boolean,
    ) {
        val params = mutableMapOf(
            ParamListId to publicationListIdentifier
        )

        // Types other than 0 and 3, including null, record no shop screen.
        when (publicationType) {
            0 ->
                analytics.trackScreen(ScreenShop, ScreenIssueList, params)
            3 ->
                analytics.trackScreen(ScreenShop, ScreenPublicationList, params)
        }
        if (source == "followed_publications" && isFavouritePublication) {
            analytics.trackScreen(ScreenMore, ScreenProfileFavorites, params)
        }
    }

    /**
     * The list identifier is sent under the PublicationId key. Only types 0 and 1 record a screen;
     * any other value, including null, does nothing.
     */
    fun trackScreenPublication(publicationType: Int?, publicationListIdentifier: String) {
        val params = mapOf(
            ParamPublicationId to publicationListIdentifier
        )

        when (publicationType) {
            0 ->
                analytics.trackScreen(ScreenShop, ScreenBackIssuesList, params)
            1 ->
                analytics.trackScreen(ScreenShop, ScreenSpecialIssuesList, params)
        }
    }
}
