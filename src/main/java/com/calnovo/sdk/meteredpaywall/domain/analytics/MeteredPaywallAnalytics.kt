/*
 * Sends one event per preview shown, with the ids as string parameters. For example, publication
 * 12, issue 345 and article 6 give PublicationId "12", IssueId "345" and ArticleId "6".
 */
package com.calnovo.sdk.meteredpaywall.domain.analytics

import analytics.Analytics

/** Analytics of the articles shown only as a preview, behind the paywall. */
class MeteredPaywallAnalytics(private val analytics: Analytics) {

    fun trackPreviewShown(publicationId: Int, issueId: Int, articleId: Int) = analytics.trackEvent(
        EVENT_PREVIEW,
        mapOf(PARAM_PUBLICATION_ID to publicationId.toString(), PARAM_ISSUE_ID to issueId.toString(), PARAM_ARTICLE_ID to articleId.toString()),
    )

    private companion object {
        const val EVENT_PREVIEW = "ArticlePreviewShown"
        const val PARAM_PUBLICATION_ID = "PublicationId"
        const val PARAM_ISSUE_ID = "IssueId"
        const val PARAM_ARTICLE_ID = "ArticleId"
    }
}
