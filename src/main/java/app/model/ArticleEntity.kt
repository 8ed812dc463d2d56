package app.model

import java.util.Date

/**
 * An article the user saved, with where it comes from.
 */
data class ArticleEntity(
    val uuid: String,
    val uniqueArticleId: String,
    val articleId: Int,
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String,
    val title: String,
    val excerpt: String,
    val section: String,
    val thumbnailUrl: String,
    val readingTime: Int,
    val aspectRatio: Float,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val addedAt: Date,
) {
    val publication get() = publicationName
    val issue get() = issueName
    val thumbnail get() = thumbnailUrl
    val imageRatio get() = aspectRatio

    /** Entries of the saved list are saved by definition. */
    val isSaved get() = true
}
