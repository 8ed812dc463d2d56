/*
 * Holds one library issue as a data class whose constructor properties decide equality, hashing
 * and copies, plus a mutable expansion flag for the list UI. The secondary constructor maps the
 * backend's argument order onto the primary one: it passes the binding flag in the isRightToLeft
 * position, requires non-null dates and leaves isSynchronized false.
 */
package app.model

import java.util.Date

/**
 * An issue of the user's library: how it is held (entitlement or checkout, access type), its
 * formats and its local state.
 */
data class IssueModel(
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
    val isSynchronized: Boolean = false,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy: a copy
     * starts collapsed again, and two issues that differ only here compare equal.
     */
    var isExpanded: Boolean = false

    /** The form the backend's library list is read in; binding 1 is right-to-left. */
    constructor(
        id: Int, issueId: Int, publicationId: Int, legacyIssueId: Int, entitlementId: Long,
        checkoutId: Long, publicationName: String, issueName: String, isAllow: Boolean,
        coverImage: String?, coverDate: Date, addedAt: Date, publishDate: Date, hasPdf: Boolean,
        hasXml: Boolean, allowPdf: Boolean, allowXml: Boolean, isBinding: Boolean, accessType: Int,
        status: Int, entitlementStatus: Int, isArchived: Boolean, isExpanded: Boolean,
    ) : this(
        id, issueId, publicationId, legacyIssueId, entitlementId, checkoutId, publicationName,
        issueName, isAllow, coverImage, coverDate, addedAt, publishDate, hasPdf, hasXml, allowPdf,
        allowXml, isBinding, isArchived, accessType, status, entitlementStatus,
    ) {
        // Set after the primary constructor has run, since the flag is not one of its parameters.
        this.isExpanded = isExpanded
    }
}
