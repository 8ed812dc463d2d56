/*
 * Answers content queries from the SDK's database and file system, and removes issues from both.
 * Issue summaries are built from issue rows that carry the publication name and the page and story
 * counts. The story and PDF-page repositories are built here on the same database instead of being
 * injected. Deleting an issue removes its files, download metadata, priority and issue row, then
 * its publication once no issue of it remains. clear removes every issue's files before wiping all
 * tables.
 */
package com.calnovo.sdk.content

import com.calnovo.sdk.base.data.db.SdkDatabase
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueWithInformationEntity
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.toc.domain.TocStory
import com.calnovo.sdk.toc.domain.mapper.TocMapper
import javax.inject.Inject

class SdkContentProviderImpl @Inject constructor(
    private val database: SdkDatabase,
    private val fileSystemRepository: FileSystemRepository,
    private val publicationRepository: PublicationRepository,
    private val issueRepository: IssueRepository,
    private val bookmarkStoryRepository: BookmarkStoryRepository,
    private val bookmarkPdfRepository: BookmarkPdfRepository,
    private val downloadMetadataRepository: DownloadMetadataRepository,
    private val downloadPriorityRepository: DownloadPriorityRepository
) : SdkContentProvider {

    private val storyRepository = StoryRepository(database)
    private val pdfPageRepository = PdfPageRepository(database)

    override fun getIssueInformation(issueId: Int): IssueInformation? =
        issueRepository.getIssueWithInformation(issueId)?.toIssueInformation()

    override fun getIssuesInformation(): List<IssueInformation> =
        issueRepository.getAllWithInformation().map { it.toIssueInformation() }

    override fun getStoryIds(issueId: Int): List<Int> =
        storyRepository.getStoriesByIssue(issueId).sortedBy { it.index }.map { it.storyId }

    override fun getTocStories(issueId: Int): List<TocStory> =
        storyRepository.getStoriesByIssue(issueId).sortedBy { it.index }.map {
            // Each story makes its own query for the pages it spans.
            TocMapper.mapToTocStory(it, pdfPageRepository.getPagesPerStory(it.storyId))
        }

    override fun deleteIssue(issueId: Int) {
        // An unknown issue id does nothing.
        val issue = issueRepository.getIssue(issueId) ?: return
        // The order is files, download metadata, priority and then the issue row; the publication
        // check must come after the row is deleted so this issue is no longer counted.
        fileSystemRepository.deleteIssue(issue.publicationId, issueId)
        downloadMetadataRepository.delete(issue.publicationId, issueId)
        downloadPriorityRepository.delete(issue.publicationId, issueId)
        issueRepository.delete(issueId)
        // A publication is removed once its last issue is gone.
        if (!issueRepository.hasIssuesOfPublication(issue.publicationId)) {
            publicationRepository.delete(issue.publicationId)
        }
    }

    override fun clear() {
        // Files are deleted while the issue rows still exist to list them; clearAllTables then
        // drops every row of the database.
        issueRepository.getAllWithInformation().forEach {
            fileSystemRepository.deleteIssue(it.issue.publicationId, it.issue.issueId)
        }
        database.clearAllTables()
    }

    /**
     * HTML is allowed only when the issue is XML and XML is allowed for it; the other fields are
     * copied straight from the row and its counts.
     */
    private fun IssueWithInformationEntity.toIssueInformation() = IssueInformation(
        issueId = issue.issueId,
        publicationId = issue.publicationId,
        issueName = issue.issueName,
        publicationName = publicationName,
        coverImage = issue.cover,
        publishDate = issue.publishDate,
        numPdfPages = pdfPageCount,
        numStories = storyCount,
        rightToLeft = issue.isRtl,
        ownerType = issue.ownerAuthType,
        downloadStatus = issue.downloadStatus,
        lastReadPosition = issue.lastReadPosition,
        lastReaderMode = issue.lastReadMode,
        isAllowHtml = issue.isXml && issue.allowXml
    )
}
