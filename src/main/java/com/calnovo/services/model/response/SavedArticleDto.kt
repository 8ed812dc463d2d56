package com.calnovo.services.model.response

/**
 * An article a user saved, as the backend keeps it.
 */
class SavedArticleDto(
    var uniqueArticleId: String = "",
    var articleId: Int = 0,
    var issueId: Int = 0,
    var issueName: String = "",
    var publicationId: Int = 0,
    var publicationName: String = "",
    var title: String = "",
    var excerpt: String = "",
    var section: String = "",
    var thumbnailUrl: String = "",
    var readingTime: Int = 0,
    var aspectRatio: Float = 0f,
    var thumbnailWidth: Int = 0,
    var thumbnailHeight: Int = 0,
    var addedAt: String? = null,
)
