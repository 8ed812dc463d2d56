/*
 * Keeps the signed-in user's PDF-page and story bookmarks in two local repositories and reconciles
 * them with the bookmark service. Toggling or deleting a bookmark only writes a local row with a
 * status flag and clears its synchronized flag, and nothing is sent until syncBookmarks runs.
 * syncBookmarks first uploads the current owner's unsynchronized rows and marks them synchronized.
 * It then downloads the service's whole list and writes each entry with the id of the local row
 * that has the same fingerprint. The fingerprint is an MD5 text built from owner, type, project
 * and page coordinates, and it is the key that local rows and service entries share.
 */
package com.calnovo.sdk.bookmarks.domain

import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdf
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStory
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.data.network.model.toBookmarkRequestDto
import com.calnovo.sdk.bookmarks.domain.mapper.BookmarkConverter
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics

/**
 * The signed-in user's bookmarks of PDF pages and stories. They are kept locally first (removing
 * one only marks it deleted) and [syncBookmarks] exchanges them with the bookmark service.
 */
class BookmarkInteractor(
    private val userRepository: UserRepository,
    private val bookmarkStoryRepository: BookmarkStoryRepository,
    private val bookmarkPdfRepository: BookmarkPdfRepository,
    private val bookmarkService: BookmarkService,
    private val fileSystemRepository: FileSystemRepository,
    private val calnovoProPreferences: CalnovoProPreferences,
    private val apiConfiguration: CalnovoApiConfiguration,
    private val readerAnalytics: ReaderAnalytics,
    private val pdfPageRepository: PdfPageRepository
) {

    /**
     * A page counts as bookmarked only when a row exists and its status is active, so a row marked
     * deleted reads as not bookmarked.
     */
    fun isBookmarked(publicationId: Int, issueId: Int, pageNumber: Int): Boolean =
        bookmarkPdfRepository.getById(publicationId, issueId, pageNumber)?.status == STATUS_ACTIVE

    fun isBookmarked(issueInformation: IssueInformation, pageNumber: Int): Boolean =
        isBookmarked(issueInformation.publicationId, issueInformation.issueId, pageNumber)

    /**
     * Bookmarks the page, or removes its bookmark. Returns the new bookmark, or null when one was
     * removed.
     */
    suspend fun togglePdfBookmark(information: IssueInformation, pageNumber: Int): PdfBookmark? {
        // The lookup by publication, issue and page finds the row whether it is active or deleted;
        // a deleted row is revived below, keeping its id and creation time.
        val existing = bookmarkPdfRepository.getById(information.publicationId, information.issueId, pageNumber)
        if (existing != null && existing.status == STATUS_ACTIVE) {
            // Removal is a soft delete: the row stays, marked deleted and unsynchronized, so the
            // next sync sends the deletion to the service.
            bookmarkPdfRepository.updateSyncAndStatus(existing.fingerprint, false, STATUS_DELETED)
            return null
        }
        val now = System.currentTimeMillis()
        val ownerId = userRepository.userId
        // Thumbnail and folio number come from the stored page whose index equals pageNumber; when
        // no page matches, both become empty strings.
        val page = pdfPageRepository.getByIssueId(information.issueId).firstOrNull { it.index == pageNumber }
        // The fingerprint hashes owner, the literal PDF, project, publication, issue and page,
        // joined with no separators; for example, owner 7, project 3, publication 12, issue 450
        // and page 5 hash the text 7PDF3124505. The id is 0 for a new row and the old row's id
        // otherwise.
        val bookmark = BookmarkPdf(
            publicationId = information.publicationId,
            issueId = information.issueId,
            pdfIndex = pageNumber,
            fingerprint = StringUtils.convertToMD5(
                "${ownerId}PDF${apiConfiguration.projectId}${information.publicationId}${information.issueId}$pageNumber"
            )!!,
            publicationName = information.publicationName.orEmpty(),
            issueName = information.issueName.orEmpty(),
            issueCover = information.coverImage.orEmpty(),
            pdfThumbnail = page?.thumbnail.orEmpty(),
            folioNumber = page?.folioNumber.orEmpty(),
            publishDate = information.publishDate,
            ownerId = ownerId,
            ownerAuthType = 0,
            status = STATUS_ACTIVE,
            isSynchronized = false,
            createdAt = existing?.createdAt ?: now,
            modifiedAt = now,
            id = existing?.id ?: 0
        )
        bookmarkPdfRepository.insert(bookmark)
        // The result goes through the same converter as the bookmark lists, so it has the shape
        // getPdfBookmarks returns.
        return BookmarkConverter.convertPdfBookmarks(listOf(bookmark), fileSystemRepository).single()
    }

    /**
     * Only the rows that the repository returns as active are converted and listed.
     */
    fun getPdfBookmarks(): List<PdfBookmark> =
        BookmarkConverter.convertPdfBookmarks(bookmarkPdfRepository.getAllActive(), fileSystemRepository)

    fun getStoryBookmarks(): List<StoryBookmark> =
        BookmarkConverter.convertStoryBookmarks(bookmarkStoryRepository.getAllActive(), fileSystemRepository)

    /**
     * True when either table reports a bookmark for the issue; the story table is asked only when
     * the PDF table reports none.
     */
    fun hasBookmarks(publicationId: Int, issueId: Int): Boolean =
        bookmarkPdfRepository.hasBookmarks(publicationId, issueId) ||
            bookmarkStoryRepository.hasBookmarks(publicationId, issueId)

    /**
     * Each bookmark is soft-deleted by its fingerprint with one repository call per item, so an
     * empty list changes nothing.
     */
    fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) = bookmarks.forEach {
        bookmarkPdfRepository.updateSyncAndStatus(it.fingerprint, false, STATUS_DELETED)
    }

    fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) = bookmarks.forEach {
        bookmarkStoryRepository.updateSyncAndStatus(it.fingerprint, false, STATUS_DELETED)
    }

    /** Marks every bookmark of the issue deleted, e.g. when the issue is deleted with them. */
    fun deleteIssueBookmarks(publicationId: Int, issueId: Int) {
        // Each table is updated for the whole issue in one call, and the rows are left for a later
        // sync to report as deleted.
        bookmarkPdfRepository.updateSyncAndStatusForIssue(publicationId, issueId, false, STATUS_DELETED)
        bookmarkStoryRepository.updateSyncAndStatusForIssue(publicationId, issueId, false, STATUS_DELETED)
    }

    /**
     * Sends the bookmarks changed here since the last sync, then stores what the service holds
     * for the user. Nothing happens while no user is signed in.
     */
    suspend fun syncBookmarks() {
        // The user repository returns -1 when nobody is signed in; returning here leaves every
        // local change pending.
        val userId = userRepository.userId
        if (userId == NO_USER) return
        val projectId = apiConfiguration.projectId.toString()
        // Only the current owner's rows that are not yet synchronized are sent; rows of other
        // owners stay as they are.
        val pdfChanges = bookmarkPdfRepository.getAll().filter { !it.isSynchronized && it.ownerId == userId }
        val storyChanges = bookmarkStoryRepository.getAll().filter { !it.isSynchronized && it.ownerId == userId }
        // Both kinds go in one request, PDF bookmarks first; the service makes no call when the
        // combined list is empty.
        bookmarkService.saveBookmarks(
            pdfChanges.map { BookmarkConverter.mapToPdfBookmark(it).toBookmarkRequestDto(projectId) } +
                storyChanges.map { BookmarkConverter.mapToStoryBookmark(it).toBookmarkRequestDto(projectId) }
        )
        // Rows are marked synchronized only after saveBookmarks returns, so if it throws they stay
        // pending for the next sync. Each row keeps its status, so deletions stay deleted.
        pdfChanges.forEach { bookmarkPdfRepository.updateSyncAndStatus(it.fingerprint, true, it.status) }
        storyChanges.forEach { bookmarkStoryRepository.updateSyncAndStatus(it.fingerprint, true, it.status) }

        // Every entry the service returns, deleted ones included, is stored as synchronized, with
        // the server's deleted flag turned into the local status.
        bookmarkService.getBookmarks(projectId).forEach { dto ->
            val status = if (dto.isDeleted) STATUS_DELETED else STATUS_ACTIVE
            // Any type other than PDF is stored as a story bookmark.
            if (dto.type == TYPE_PDF) {
                val bookmark = BookmarkConverter.mapToPdfBookmark(dto)
                // Missing dates become 0, the server's updatedAt becomes the local modification
                // time, and the id of the local row with the same fingerprint is passed, or 0 when
                // there is none.
                bookmarkPdfRepository.insert(
                    BookmarkPdf(
                        bookmark.publicationId, bookmark.issueId, bookmark.pdfIndex, bookmark.fingerprint,
                        bookmark.publicationName.orEmpty(), bookmark.issueName.orEmpty(), bookmark.issueCover.orEmpty(),
                        bookmark.pdfThumbnail.orEmpty(), bookmark.folioNumber.orEmpty(), bookmark.publishDate ?: 0L,
                        userId, 0, status, true, bookmark.createdAt ?: 0L, bookmark.updatedAt ?: 0L,
                        bookmarkPdfRepository.getByFingerprint(bookmark.fingerprint)?.id ?: 0
                    )
                )
            } else {
                val bookmark = BookmarkConverter.mapToStoryBookmark(dto)
                bookmarkStoryRepository.insert(
                    BookmarkStory(
                        bookmark.publicationId, bookmark.issueId, bookmark.storyId, bookmark.fingerprint,
                        bookmark.storyTitle.orEmpty(), bookmark.storyThumbnail.orEmpty(),
                        bookmark.publicationName.orEmpty(), bookmark.issueName.orEmpty(), bookmark.issueCover.orEmpty(),
                        bookmark.publishDate ?: 0L, userId, 0, status, true, bookmark.createdAt ?: 0L,
                        bookmark.updatedAt ?: 0L, bookmarkStoryRepository.getByFingerprint(bookmark.fingerprint)?.id ?: 0
                    )
                )
            }
        }
    }

    /**
     * Status 1 means active and 0 means deleted in both tables; NO_USER equals the user
     * repository's default user id.
     */
    private companion object {
        const val STATUS_ACTIVE = 1
        const val STATUS_DELETED = 0
        const val TYPE_PDF = "PDF"
        const val NO_USER = -1L
    }
}
