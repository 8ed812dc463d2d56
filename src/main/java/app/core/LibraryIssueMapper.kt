/*
 * Maps a library issue response into an IssueModel and replaces missing values with defaults: zero
 * ids, empty names, false flags and the epoch Date(0) for absent dates. Integer flags count as
 * true only when they equal 1.
 */
package app.core

import com.calnovo.services.model.response.LibraryIssueItemDto

import java.util.Date

import app.model.IssueModel

fun LibraryIssueItemDto.toLibraryIssue(): IssueModel {
    return IssueModel(
        id = 0,
        issueId = this.id,
        publicationId = (publication?.id ?: 0),
        legacyIssueId = legacyIssueId,
        entitlementId = (entitlement?.id ?: 0L),
        checkoutId = (checkout?.id ?: 0L),
        publicationName = (publication?.name ?: ""),
        issueName = (name ?: ""),
        isAllow = (isAllow ?: false),
        coverImage = coverImage,
        coverDate = (coverDate ?: Date(0)),
        addedAt = (addedAt ?: Date(0)),
        publishDate = (publishDate ?: Date(0)),
        hasPdf = hasPdf == 1,
        hasXml = hasXml == 1,
        allowPdf = (publication?.allowPdf == 1),
        allowXml = (publication?.allowXml == 1),
        isBinding = binding == 1,
        accessType = (accessType ?: 0),
        status = status,
        entitlementStatus = (entitlement?.status ?: 0),
        isArchived = if (accessType == 1) entitlement?.archived == 1 else checkout?.archived == 1,
        isExpanded = true
    )
}
