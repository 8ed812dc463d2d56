/*
 * Converts between the app-wide ArticleEntity and SavedArticleEntity. The two functions are mirror
 * images, so any field added to one type needs a line in both functions or it is lost on a round
 * trip.
 */
package app.saved.data

import app.model.ArticleEntity

/**
 * Copies every field one to one, including addedAt. section and thumbnailUrl have no explicit
 * this, but they still resolve to the receiver's properties.
 */
fun ArticleEntity.toSavedArticleEntity(): SavedArticleEntity =
    SavedArticleEntity(
        uuid = this.uuid,
        uniqueArticleId = this.uniqueArticleId,
        articleId = this.articleId,
        issueId = this.issueId,
        issueName = this.issueName,
        publicationId = this.publicationId,
        publicationName = this.publicationName,
        title = this.title,
        excerpt = this.excerpt,
        section = section,
        thumbnailUrl = thumbnailUrl,
        readingTime = this.readingTime,
        aspectRatio = this.aspectRatio,
        thumbnailWidth = this.thumbnailWidth,
        thumbnailHeight = this.thumbnailHeight,
        addedAt = this.addedAt,
    )

/**
 * Reverse of toSavedArticleEntity. It uses named arguments, so the field order differing from the
 * other function does not matter.
 */
fun SavedArticleEntity.toArticleEntity(): ArticleEntity =
    ArticleEntity(
        uuid = this.uuid,
        uniqueArticleId = this.uniqueArticleId,
        articleId = this.articleId,
        issueId = this.issueId,
        excerpt = this.excerpt,
        issueName = this.issueName,
        publicationId = this.publicationId,
        publicationName = this.publicationName,
        readingTime = this.readingTime,
        section = section,
        thumbnailUrl = thumbnailUrl,
        title = this.title,
        aspectRatio = this.aspectRatio,
        thumbnailWidth = this.thumbnailWidth,
        thumbnailHeight = this.thumbnailHeight,
        addedAt = this.addedAt
    )
