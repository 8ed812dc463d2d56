/*
 * Maps the article and explore screens' user actions onto the shared Analytics service. Each
 * method picks an event name and a parameter map from the companion's constants, converting values
 * to strings. Saving and deleting share the SourceScreen key, so the event name alone tells them
 * apart.
 */
package com.calnovo.sdk.article.analytics

import analytics.Analytics
import javax.inject.Inject

/**
 * Analytics of the article lists and saved articles: saving, unsaving, opening an article from
 * explore and the explore screens.
 */
class ArticleAnalytics @Inject constructor(private val analytics: Analytics) {

    /** [fromCard]: the tap came from an article card rather than the reader's button. */
    fun trackClickSaveArticleSignedOut(fromCard: Boolean) =
        analytics.trackClickWithParams(ClickSaveArticleSignedOut, mapOf(ParamFromCard to fromCard.toString()))

    /**
     * This uses trackAction, while the explore tab position uses trackActionWithParams. Both
     * receive a parameter map.
     */
    fun trackActionSaveArticle(sourceScreen: String) =
        analytics.trackAction(ActionSaveArticle, mapOf(ParamSourceScreen to sourceScreen))

    fun trackActionDeleteArticle(sourceScreen: String) =
        analytics.trackAction(ActionDeleteArticle, mapOf(ParamSourceScreen to sourceScreen))

    /**
     * The position is sent as its decimal string, so 2 becomes "2".
     */
    fun trackExploreTabPosition(position: Int) =
        analytics.trackActionWithParams(ActionExploreTab, mapOf(ParamPosition to position.toString()))

    /**
     * Screens are reported under the Explore group with the name given by the caller.
     */
    fun trackExploreScreen(screen: String) = analytics.trackScreen(GroupExplore, screen)

    fun trackClickLatestNewsArticle(title: String) =
        analytics.trackClickWithParams(ClickLatestNewsArticle, mapOf(ParamTitle to title))

    /**
     * A null issue id leaves the IssueId entry in the map with a null value, rather than dropping
     * it.
     */
    fun trackActionOpenExploreArticle(articleId: Int, issueId: Int?, sourceScreen: String) =
        analytics.trackAction(
            ActionOpenExploreArticle,
            mapOf(ParamArticleId to articleId.toString(), ParamIssueId to issueId?.toString(), ParamSourceScreen to sourceScreen)
        )

    /**
     * These names are both the event names and the parameter keys that analytics receives, so
     * renaming one changes what gets reported.
     */
    companion object {
        const val GroupExplore = "Explore"
        const val ActionExploreTab = "ActionExploreTab"
        const val ClickLatestNewsArticle = "ClickLatestNewsArticle"
        const val ActionOpenExploreArticle = "ActionOpenExploreArticle"
        const val ParamPosition = "Position"
        const val ParamTitle = "Title"
        const val ParamArticleId = "ArticleId"
        const val ParamIssueId = "IssueId"
        const val ClickSaveArticleSignedOut = "ClickSaveArticleSignedOut"
        const val ActionSaveArticle = "ActionSaveArticle"
        const val ActionDeleteArticle = "ActionDeleteArticle"
        const val ParamFromCard = "FromCard"
        const val ParamSourceScreen = "SourceScreen"
    }
}
