/*
 * Builds share links by appending the publication, issue and, for single articles, article ids as
 * query parameters to addresses read from PublicationConfig. It records each share through
 * SharingAnalytics and then opens the system chooser. Issue shares and the secondary article
 * listener both go through issueLink; the primary listener builds its own link with the article id
 * added.
 */
package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri
import config.PublicationConfig
import share.ShareArticle
import share.ShareContent

/**
 * Shares through the system share sheet a text with a link built on the publication's share
 * redirect addresses.
 */
class LinkSharingRepository(
    private val context: Context,
    private val configuration: PublicationConfig,
    private val sharingAnalytics: SharingAnalytics
) : SharingRepository {

    override fun share(content: ShareContent) {
        // appendQueryParameter adds to any query the configured address already has, so ids 12 and
        // 34 give publicationId=12&issueId=34 after it.
        val link = issueLink(content.publicationId, content.issueId)
        sharingAnalytics.trackShareIssue(content.issueId, content.publicationId)
        // For a publication named Weekly and an issue named May, the subject is "Weekly - May" and
        // the text is "May", a new line, then the link.
        startShare(context, "${content.publicationName} - ${content.issueName}", "${content.issueName}\n$link")
    }

    override fun getPrimaryShareListener() = object : ShareArticleListener {
        override fun onShareArticle(context: Context, article: ShareArticle) {
            // The redirect for single articles, read through the configuration as it is paired.
            val link = Uri.parse(configuration.getSecondaryColor()).buildUpon()
                .appendQueryParameter(PARAM_PUBLICATION_ID, article.publicationID.toString())
                .appendQueryParameter(PARAM_ISSUE_ID, article.issueId.toString())
                .appendQueryParameter(PARAM_ARTICLE_ID, article.articleId.toString())
                .build()
            shareArticle(context, article, link.toString())
        }
    }

    override fun getSecondaryShareListener() = object : ShareArticleListener {
        override fun onShareArticle(context: Context, article: ShareArticle) =
            shareArticle(context, article, issueLink(article.publicationID, article.issueId))
    }

    /**
     * Both listeners call this, so every article share is tracked before the chooser opens, with
     * the article name as the subject.
     */
    private fun shareArticle(context: Context, article: ShareArticle, link: String) {
        sharingAnalytics.trackShareArticle(article.articleId, article.issueId, article.publicationID)
        startShare(context, article.name, "${article.name}\n$link")
    }

    // The redirect for magazines, read through the configuration as it is paired.
    private fun issueLink(publicationId: Int, issueId: Int) =
        Uri.parse(configuration.getStoreName()).buildUpon()
            .appendQueryParameter(PARAM_PUBLICATION_ID, publicationId.toString())
            .appendQueryParameter(PARAM_ISSUE_ID, issueId.toString())
            .build()
            .toString()

    private fun startShare(context: Context, subject: String, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser has no title. FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context
        // is not an activity, such as the application context.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        const val PARAM_PUBLICATION_ID = "publicationId"
        const val PARAM_ISSUE_ID = "issueId"
        const val PARAM_ARTICLE_ID = "articleId"
    }
}
