/*
 * Immutable record for one saved article: its identifiers, issue and publication, display text,
 * thumbnail size and reading time, and when it was added.
 */
package app.saved.data

import java.util.Date

data class SavedArticleEntity(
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

    val addedAt: Date
)
