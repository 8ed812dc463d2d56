package com.calnovo.sdk.reader.domain

/** Hands the issues and bookmarks kept on the device over to another owner (account). */
interface ContentOwnerMigrationRepository {
    fun migrateContentOwner(ownerId: Long)
}
