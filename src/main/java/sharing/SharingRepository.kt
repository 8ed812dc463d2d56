package sharing

import share.ShareContent

/**
 * Shares issues from the magazine profile and articles from the reader.
 */
interface SharingRepository {
    fun share(content: ShareContent)

    /** Shares an article with a link to the article itself. */
    fun getPrimaryShareListener(): ShareArticleListener

    /** Shares an article with a link to its issue. */
    fun getSecondaryShareListener(): ShareArticleListener
}
