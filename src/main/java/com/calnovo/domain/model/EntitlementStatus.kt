package com.calnovo.domain.model

/**
 * The state of the user's right to an issue; its ordinal is stored in the library.
 */
enum class EntitlementStatus {
    ACTIVE,
    REVOKED,
    ARCHIVED
}
