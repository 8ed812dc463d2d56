package com.calnovo.sdk.article.domain.model

/**
 * An article opened in the article reader: [Full] when the user may read it, [Preview] when only
 * its beginning shows behind the paywall. [meteredPaywall] is set while the free-article counter
 * applies.
 */
sealed class ArticleInformation {
    abstract val id: Int
    abstract val publicationId: Int
    abstract val issueId: Int
    abstract val title: String
    abstract val issueName: String
    abstract val issueCover: String?
    abstract val publicationName: String
    abstract val image: String?
    abstract val uniqueStoryId: String
    abstract val isFeaturedArticle: Boolean
    abstract val meteredPaywall: MeteredPaywall?

    data class Full(
        override val id: Int,
        override val publicationId: Int,
        override val issueId: Int,
        override val title: String,
        override val issueName: String,
        override val issueCover: String?,
        override val publicationName: String,
        override val image: String?,
        override val uniqueStoryId: String,
        override val isFeaturedArticle: Boolean,
        override val meteredPaywall: MeteredPaywall? = null
    ) : ArticleInformation()

    data class Preview(
        override val id: Int,
        override val publicationId: Int,
        override val issueId: Int,
        override val title: String,
        override val issueName: String,
        override val issueCover: String?,
        override val publicationName: String,
        override val image: String?,
        override val uniqueStoryId: String,
        override val isFeaturedArticle: Boolean,
        override val meteredPaywall: MeteredPaywall? = null
    ) : ArticleInformation()

    /**
     * How many free articles the user has read out of how many are allowed.
     */
    data class MeteredPaywall(val articlesRead: Int, val articlesLimit: Int)
}

fun ArticleInformation.asFullType(): ArticleInformation.Full? = this as? ArticleInformation.Full

fun ArticleInformation.asPreviewType(): ArticleInformation.Preview? = this as? ArticleInformation.Preview
