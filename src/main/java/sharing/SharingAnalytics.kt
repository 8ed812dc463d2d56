/*
 * Turns share events into action calls on Analytics, converting each id to a string parameter.
 */
package sharing

import analytics.Analytics
import javax.inject.Inject

/**
 * Sharing events: an issue shared from its profile, an article from the reader.
 */
class SharingAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * An issue share carries two ids; for example, issue 34 of publication 12 gives IssueId "34"
     * and PublicationId "12".
     */
    fun trackShareIssue(issueId: Int, publicationId: Int) =
        analytics.trackAction(
            ActionShareIssue,
            mapOf(ParamIssueId to issueId.toString(), ParamPublicationId to publicationId.toString())
        )

    /**
     * An article share adds the article id, so ids 5, 34 and 12 give ArticleId "5", IssueId "34"
     * and PublicationId "12".
     */
    fun trackShareArticle(articleId: Int, issueId: Int, publicationId: Int) =
        analytics.trackAction(
            ActionShareArticle,
            mapOf(
                ParamArticleId to articleId.toString(),
                ParamIssueId to issueId.toString(),
                ParamPublicationId to publicationId.toString()
            )
        )

    /**
     * These are the event and parameter names exactly as Analytics receives them.
     */
    companion object {
        const val ActionShareIssue = "ActionShareIssue"
        const val ActionShareArticle = "ActionShareArticle"
        const val ParamArticleId = "ArticleId"
        const val ParamIssueId = "IssueId"
        const val ParamPublicationId = "PublicationId"
    }
}
