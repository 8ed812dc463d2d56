package com.calnovo.services.model.response

/**
 * An issue of the user's library to archive or unarchive: the entitlement or checkout holding it.
 */
class ArchiveIssueDto(
    var userId: Long = 0,
    var issueId: Int = 0,
    var entitlementId: Long? = null,
    var checkoutId: Long? = null,
)
