/*
 * Reassigns issues, story bookmarks and PDF bookmarks to ownerId with one update per repository,
 * in that order. The calls are separate, so a failure partway leaves the earlier updates applied.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import javax.inject.Inject

class ContentOwnerMigrationRepositoryImpl @Inject constructor(
    private val issueRepository: IssueRepository,
    private val bookmarkStoryRepository: BookmarkStoryRepository,
    private val bookmarkPdfRepository: BookmarkPdfRepository
) : ContentOwnerMigrationRepository {

    override fun migrateContentOwner(ownerId: Long) {
        issueRepository.updateOwnerId(ownerId)
        bookmarkStoryRepository.updateOwnerId(ownerId)
        bookmarkPdfRepository.updateOwnerId(ownerId)
    }
}
