/*
 * Sends the more-info screen's analytics: a screen view in the Shop group and an action when a
 * category is opened.
 */
package issuemoreinfo

import analytics.Analytics

/** The issue's more-info screen: shown, and a category opened from it. */
class IssueMoreInfoAnalytics(private val analytics: Analytics) {

    /**
     * Ids go out as decimal strings, e.g. issue 12 of publication 5 gives IssueId "12" and
     * PublicationId "5".
     */
    fun trackScreen(issueId: Int, publicationId: Int) =
        analytics.trackScreen(GroupShop, ScreenMoreInfo, mapOf(ParamIssueId to issueId.toString(), ParamPublicationId to publicationId.toString()))

    /**
     * Reported as an action, not a screen view.
     */
    fun trackOpenCategory(categoryId: Int, publicationId: Int) =
        analytics.trackAction(ActionOpenCategory, mapOf(ParamCategoryId to categoryId.toString(), ParamPublicationId to publicationId.toString()))

    companion object {
        const val GroupShop = "Shop"
        const val ScreenMoreInfo = "IssueMoreInfo"
        const val ActionOpenCategory = "ActionMoreInfoOpenCategory"
        const val ParamIssueId = "IssueId"
        const val ParamPublicationId = "PublicationId"
        const val ParamCategoryId = "CategoryId"
    }
}
