package com.calnovo.services.model.response

/**
 * A publication found by a search, with its latest issue.
 */
class SearchPublicationDto(
    var id: Int = 0,
    var name: String? = null,
    var issueId: Int = 0,
    var issueName: String? = null,
    var coverImage: String? = null,
)

/** Story search answers with article items. */
typealias SearchStoryDto = ArticleItemDto
