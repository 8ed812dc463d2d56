package com.calnovo.services.model.response

/**
 * An issue in a publication's issue list or in a recommendation list.
 */
class IssueItemDto(
    var id: Int = 0,
    var name: String? = null,
    var coverImage: String? = null,
    var coverDate: String? = null,
    var publicationId: String = "0",
    var publication: NamedDto = NamedDto(),
    var recommendationId: String? = null,
)

/**
 * A referenced resource known by id and name (publication, country, locale, publisher).
 */
class NamedDto(
    var id: Int = 0,
    var name: String = "",
)
