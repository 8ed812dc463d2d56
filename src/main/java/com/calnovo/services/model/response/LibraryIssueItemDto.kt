package com.calnovo.services.model.response

import java.util.Date

/**
 * An issue of the user's library and how the user holds it: through an entitlement (access type
 * 1, e.g. a subscription) or a checkout.
 */
class LibraryIssueItemDto(
    var id: Int = 0,
    var name: String? = null,
    var legacyIssueId: Int = 0,
    var publication: LibraryPublicationDto? = null,
    var entitlement: LibraryAccessDto? = null,
    var checkout: LibraryAccessDto? = null,
    var isAllow: Boolean? = null,
    var coverImage: String? = null,
    var coverDate: Date? = null,
    var addedAt: Date? = null,
    var publishDate: Date? = null,
    var hasPdf: Int? = null,
    var hasXml: Int? = null,
    var binding: Int? = null,
    var accessType: Int? = null,
    var status: Int = 0,
)

class LibraryPublicationDto(
    var id: Int = 0,
    var name: String? = null,
    var allowPdf: Int? = null,
    var allowXml: Int? = null,
)

/**
 * An entitlement or checkout: its id, status and whether the user archived it (1).
 */
class LibraryAccessDto(
    var id: Long = 0,
    var status: Int = 0,
    var archived: Int = 0,
)
