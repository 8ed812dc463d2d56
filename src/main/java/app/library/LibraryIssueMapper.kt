/*
 * Converts between IssueModel and LibraryIssueEntity in both directions. Each conversion copies
 * the entity's twenty-three properties one to one by name, with no checks, defaults or
 * transformations. Calling toLibraryIssueEntity and then toLibraryIssueRecord moves the same
 * values out and back.
 */
package app.library

import app.model.IssueModel

/**
 * The receiver's properties are read through the extension's implicit this. Nulls in coverImage or
 * the three dates therefore pass straight into the entity.
 */
fun IssueModel.toLibraryIssueEntity(): LibraryIssueEntity {
    // Named arguments tie each value to its parameter, so this list can be in any order without
    // swapping the Int or Boolean fields.
    return LibraryIssueEntity(
        id = id,
        issueId = issueId,
        publicationId = publicationId,
        legacyIssueId = legacyIssueId,
        entitlementId = entitlementId,
        checkoutId = checkoutId,
        publicationName = publicationName,
        name = name,
        isAllow = isAllow,
        coverImage = coverImage,
        coverDate = coverDate,
        addedAt = addedAt,
        publishDate = publishDate,
        isHasPdf = isHasPdf,
        isHasXml = isHasXml,
        isAllowPdf = isAllowPdf,
        isAllowXml = isAllowXml,
        isRightToLeft = isRightToLeft,
        isArchived = isArchived,
        accessType = accessType,
        status = status,
        entitlementStatus = entitlementStatus,
        isSynchronized = isSynchronized
    )
}

/**
 * Builds an IssueModel, the reverse of toLibraryIssueEntity. Here accessType is listed before
 * isRightToLeft, which has no effect because the arguments are named.
 */
fun LibraryIssueEntity.toLibraryIssueRecord(): IssueModel {
    return IssueModel(
        id = id,
        issueId = issueId,
        publicationId = publicationId,
        legacyIssueId = legacyIssueId,
        entitlementId = entitlementId,
        checkoutId = checkoutId,
        publicationName = publicationName,
        name = name,
        isAllow = isAllow,
        coverImage = coverImage,
        coverDate = coverDate,
        addedAt = addedAt,
        publishDate = publishDate,
        isHasPdf = isHasPdf,
        isHasXml = isHasXml,
        isAllowPdf = isAllowPdf,
        isAllowXml = isAllowXml,
        accessType = accessType,
        isRightToLeft = isRightToLeft,
        isArchived = isArchived,
        status = status,
        entitlementStatus = entitlementStatus,
        isSynchronized = isSynchronized
    )
}
