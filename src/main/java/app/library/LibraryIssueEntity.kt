/*
 * Holds one library issue as an immutable value: identifiers, publication and issue names, cover
 * and date fields, format and access flags, and status codes kept as plain integers.
 */
package app.library

import java.util.Date

/**
 * Every property has a default (zero, false, an empty string or null), so LibraryIssueEntity()
 * builds a blank issue, and copy() can change any of the twenty-three fields.
 */
data class LibraryIssueEntity(
    val id: Int = 0,
    val issueId: Int = 0,
    val publicationId: Int = 0,
    val legacyIssueId: Int = 0,
    val entitlementId: Long = 0,
    val checkoutId: Long = 0,
    val publicationName: String = "",
    val name: String = "",
    val isAllow: Boolean = false,
    val coverImage: String? = null,
    val coverDate: Date? = null,
    val addedAt: Date? = null,
    val publishDate: Date? = null,
    val isHasPdf: Boolean = false,
    val isHasXml: Boolean = false,
    val isAllowPdf: Boolean = false,
    val isAllowXml: Boolean = false,
    val isRightToLeft: Boolean = false,
    val isArchived: Boolean = false,
    val accessType: Int = 0,
    val status: Int = 0,
    val entitlementStatus: Int = 0,
    val isSynchronized: Boolean = false
)
