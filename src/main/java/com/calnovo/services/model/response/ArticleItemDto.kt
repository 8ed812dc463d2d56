package com.calnovo.services.model.response

/**
 * An article of the explore feed, with the issue it comes from.
 */
class ArticleItemDto(
    var id: Int = 0,
    var uniqueArticleId: String = "",
    var title: String = "",
    var subtitle: String? = null,
    var section: String? = null,
    var metaDto: ArticleMetaDto? = null,
    var thumbnail: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var aspectRatio: Double? = null,
    var contentUrl: String? = null,
    var author: String? = null,
    var category: String? = null,
    var relatedIssue: RelatedIssueDto? = null,
    var modifiedDate: Long? = null,
    var publicationDate: Long? = null,
)

class ArticleMetaDto(
    var excerpt: String? = null,
    var readingTime: Int? = null,
)

class RelatedIssueDto(
    var issueId: Int = 0,
    var publicationId: Int = 0,
    var issueName: String? = null,
    var publicationName: String? = null,
)

/** The articles endpoints answer with the feed's article items. */
typealias ArticleDto = ArticleItemDto
