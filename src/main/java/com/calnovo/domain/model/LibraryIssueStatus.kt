package com.calnovo.domain.model

/**
 * The publishing state of a library issue; its ordinal is stored in the library.
 */
enum class LibraryIssueStatus {
    UNPUBLISHED,
    PUBLISHED,
    ARCHIVED
}
