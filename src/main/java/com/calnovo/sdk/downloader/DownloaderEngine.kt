/*
 * Keeps a persisted download queue and fetches one issue at a time over HTTP. addIssue writes the
 * publication, the issue, one ISSUE_CONTENT metadata row and a priority row. download then loops
 * over pending metadata rows and marks each one complete after its file is written. When the
 * content document arrives, storeContent turns it into page, story and ad rows and adds further
 * pending rows, so the loop continues until a fresh read finds none. download and cancel
 * coordinate only through the two volatile issue IDs.
 */
package com.calnovo.sdk.downloader

import com.calnovo.sdk.base.data.db.SdkDatabase
import com.calnovo.sdk.base.data.db.features.ads.AdEntity
import com.calnovo.sdk.base.data.db.features.ads.AdRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataEntity
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityEntity
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueEntity
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageEntity
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository
import com.calnovo.sdk.base.data.db.features.publication.PublicationEntity
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository
import com.calnovo.sdk.base.data.db.features.story.StoryEntity
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageEntity
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageRepository
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfEntity
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.downloader.domain.DownloadMetadataType
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.downloader.domain.model.IssueContent
import com.calnovo.sdk.downloader.domain.model.IssueDownload
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.ReaderSearchRepository
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Downloads queued issues file by file. Queuing an issue stores it with one file to fetch, its
 * content document; fetching that document stores the issue's pages, stories and ads and queues
 * their files. What is fetched is marked in download_metadata, so a download that paused goes on
 * where it stopped.
 */
@Singleton
class DownloaderEngine @Inject constructor(
    private val database: SdkDatabase,
    private val connectivityRepository: ConnectivityRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val readerSearchRepository: ReaderSearchRepository,
    private val publicationRepository: PublicationRepository,
    private val issueRepository: IssueRepository,
    private val storyRepository: StoryRepository,
    private val adRepository: AdRepository,
    private val storyImageRepository: StoryImageRepository,
    private val storyPdfRepository: StoryPdfRepository,
    private val pdfPageRepository: PdfPageRepository,
    private val downloadMetadataRepository: DownloadMetadataRepository,
    private val downloadPriorityRepository: DownloadPriorityRepository
) {
    /**
     * PAUSED leaves the priority row and metadata in place; FAILED and CANCELLED delete the
     * priority row.
     */
    enum class Result { COMPLETED, PAUSED, CANCELLED, FAILED }

    /**
     * The issue whose download is running, or null between downloads. cancel checks it to decide
     * whether to remove the issue itself or leave removal to the loop.
     */
    @Volatile
    private var currentIssueId: Int? = null

    /**
     * Set by cancel when the issue is running, read by the loop before each file, and cleared in
     * download's finally block.
     */
    @Volatile
    private var cancelledIssueId: Int? = null

    /**
     * Queues the issue: the latest request downloads first. A reading position already stored
     * for the issue is kept.
     */
    fun addIssue(download: IssueDownload, ownerId: Long) = database.runInTransaction(Runnable {
        // Read before the insert so that the last read position, mode and opened date survive
        // re-queuing. A first-time issue gets null, null and 0L.
        val stored = issueRepository.getIssue(download.issueId)
        publicationRepository.insert(
            PublicationEntity(download.publicationId, download.publicationName, download.allowXml, download.allowPdf)
        )
        issueRepository.insert(
            IssueEntity(
                download.issueId, download.legacyIssueId, download.publicationId, download.issueName, download.coverImage,
                download.hasPdf, download.hasXml, download.allowPdf, download.allowXml,
                fileSystemRepository.getIssueDirectory(download.publicationId, download.issueId).path, download.rightToLeft,
                download.publishDate, ownerId, 0, DownloadStatus.QUEUED.ordinal,
                stored?.lastReadPosition, stored?.lastReadMode, stored?.lastOpenedDate ?: 0L
            )
        )
        // Deleting first means re-queuing starts over from the content document, dropping any
        // earlier file rows and their completed flags.
        downloadMetadataRepository.delete(download.publicationId, download.issueId)
        downloadMetadataRepository.insertAll(
            listOf(
                metadata(
                    download.publicationId, download.issueId, download.contentUrl,
                    fileSystemRepository.getContentFile(download.publicationId, download.issueId), DownloadMetadataType.ISSUE_CONTENT
                )
            )
        )
        // The priority key is the wall-clock time of this call.
        downloadPriorityRepository.insert(DownloadPriorityEntity(download.publicationId, download.issueId, System.currentTimeMillis()))
    })

    /**
     * Fetches the issue's pending files, telling [listener] how it goes. Without a connection the
     * issue stays queued and the result is PAUSED; a failed file ends the download with FAILED
     * and takes the issue off the queue.
     */
    fun download(publicationId: Int, issueId: Int, listener: DownloaderListener): Result {
        // Set before any work, so a cancel arriving during this download is handed to the loop
        // instead of deleting the issue under it.
        currentIssueId = issueId
        issueRepository.updateDownloadStatus(issueId, DownloadStatus.DOWNLOADING)
        listener.onIssueStarted(publicationId, issueId)
        try {
            // Each pass works on a snapshot. Files the content document adds during a pass are
            // picked up by the re-read at the end of the pass.
            var pending = downloadMetadataRepository.getPendingFiles(publicationId, issueId)
            while (pending.isNotEmpty()) {
                pending.forEach { file ->
                    if (cancelledIssueId == issueId) {
                        removeIssue(publicationId, issueId)
                        listener.onIssueStopped(publicationId, issueId)
                        return Result.CANCELLED
                    }
                    // Only the connection is checked here, not the mobile-data setting. The issue
                    // goes back to QUEUED, and completed flags remain on its rows, so the next run
                    // resumes from the first unfinished file.
                    if (!connectivityRepository.isConnected()) {
                        issueRepository.updateDownloadStatus(issueId, DownloadStatus.QUEUED)
                        listener.onPause(publicationId, issueId)
                        return Result.PAUSED
                    }
                    // A null url or path becomes an empty string, and URL("") throws
                    // MalformedURLException, which ends the download as FAILED.
                    fetch(URL(file.url.orEmpty()), File(file.path.orEmpty()))
                    // Marked before onFileCompleted, so the pending counts read there already
                    // exclude this file.
                    downloadMetadataRepository.markCompleted(file.id)
                    onFileCompleted(file, listener)
                    // The content document adds files, so both counts are read again.
                    val total = downloadMetadataRepository.getTotalCount(publicationId, issueId)
                    val left = downloadMetadataRepository.getPendingFiles(publicationId, issueId).size
                    // Example: for a content document listing 10 pages, with no thumbnails,
                    // stories or ads, total is 11 and left is 10 after it, so progress is 1/11,
                    // about 0.09. total is at least 1 here, because the file just marked counts.
                    listener.onProgressChanged(publicationId, issueId, (total - left).toFloat() / total, file.path.orEmpty())
                }
                // The loop ends only when a fresh read returns no pending rows.
                pending = downloadMetadataRepository.getPendingFiles(publicationId, issueId)
            }
            issueRepository.updateDownloadStatus(issueId, DownloadStatus.DOWNLOADED)
            downloadPriorityRepository.delete(publicationId, issueId)
            listener.onIssueCompleted(publicationId, issueId)
            return Result.COMPLETED
        } catch (e: Exception) {
            // Any exception from HTTP, file I/O, JSON parsing or the database lands here. The
            // issue leaves the queue, but its metadata rows and fetched files remain.
            issueRepository.updateDownloadStatus(issueId, DownloadStatus.NOT_DOWNLOADED)
            downloadPriorityRepository.delete(publicationId, issueId)
            listener.onError(publicationId, issueId, e)
            return Result.FAILED
        } finally {
            // cancelledIssueId is cleared only when it names this issue, so a mark set for another
            // issue survives.
            currentIssueId = null
            if (cancelledIssueId == issueId) cancelledIssueId = null
        }
    }

    /**
     * Cancels the issue's download and deletes what it fetched. A running download stops before
     * its next file and reports onIssueStopped itself; true when the issue was removed here.
     */
    fun cancel(publicationId: Int, issueId: Int): Boolean {
        // Marks first and checks currentIssueId second, so a loop that is running this issue will
        // see the mark before its next file.
        val previous = cancelledIssueId
        cancelledIssueId = issueId
        // Example: issue 7 is running and cancel(p, 7) is called. The mark stays 7, this returns
        // false, and the loop removes the issue and reports onIssueStopped.
        if (currentIssueId == issueId) return false
        // The issue is not running, so the earlier mark is put back and the issue is removed right
        // here.
        cancelledIssueId = previous
        removeIssue(publicationId, issueId)
        return true
    }

    /**
     * Deletes the priority row, the metadata rows and the issue's files, and sets NOT_DOWNLOADED.
     * Rows in the content tables are left alone.
     */
    private fun removeIssue(publicationId: Int, issueId: Int) {
        downloadPriorityRepository.delete(publicationId, issueId)
        downloadMetadataRepository.delete(publicationId, issueId)
        issueRepository.updateDownloadStatus(issueId, DownloadStatus.NOT_DOWNLOADED)
        fileSystemRepository.deleteIssue(publicationId, issueId)
    }

    private fun onFileCompleted(file: DownloadMetadataEntity, listener: DownloaderListener) {
        val publicationId = file.publicationId
        val issueId = file.issueId
        // The stored ordinal indexes the enum, so its order must match existing rows; an
        // out-of-range value throws.
        when (DownloadMetadataType.entries[file.type]) {
            // The content file was fully written before this point, so it is read back whole and
            // parsed.
            DownloadMetadataType.ISSUE_CONTENT -> storeContent(file, File(file.path.orEmpty()).readText())
            DownloadMetadataType.PDF_PAGE -> {
                listener.onPdfPageCompleted(publicationId, issueId, file.pageNumber)
                // Zero means this file was the last PDF page file of the issue.
                if (downloadMetadataRepository.getPendingPagesCount(publicationId, issueId) == 0L) {
                    listener.onAllPdfPagesCompleted(publicationId, issueId)
                }
            }
            DownloadMetadataType.STORY -> {
                // A story-type row without a storyId returns from the method with no story
                // callbacks.
                val storyId = file.storyId ?: return
                // A story has several files: its HTML, thumbnail and images. The story is reported
                // once its last file lands. If no story row is found, index 0 is reported.
                if (downloadMetadataRepository.getStoryPendingCount(publicationId, issueId, storyId) == 0L) {
                    val storyIndex = storyRepository.getStory(issueId, storyId)?.index ?: 0
                    listener.onStoryCompleted(publicationId, issueId, file.pageNumber, storyIndex)
                }
                // Once every story file is done, the searchable content is built before the
                // listeners hear about it.
                if (downloadMetadataRepository.getPendingStoriesCount(publicationId, issueId) == 0L) {
                    readerSearchRepository.createSearchableContentFromIssue(issueId, publicationId)
                    listener.onAllStoriesCompleted(publicationId, issueId)
                }
            }
            // Ad and thumbnail files need no follow-up.
            DownloadMetadataType.AD, DownloadMetadataType.PDF_THUMBNAIL -> Unit
        }
    }

    /**
     * Stores the pages, stories and ads of the content document in place of any earlier ones and
     * queues their files. URLs in the document may be relative to the document's own URL.
     */
    private fun storeContent(file: DownloadMetadataEntity, json: String) {
        val publicationId = file.publicationId
        val issueId = file.issueId
        val content = Gson().fromJson(json, IssueContent::class.java)
        val base = URL(file.url.orEmpty())
        // Relative paths resolve against the document's URL, and absolute ones are kept. Example:
        // base .../issue/content.json with "p1.pdf" gives .../issue/p1.pdf.
        fun url(path: String) = URL(base, path)
        // Filled during the transaction and inserted at its end, together with the content rows.
        val files = mutableListOf<DownloadMetadataEntity>()
        database.runInTransaction(Runnable {
            val writable = database.openHelper.writableDatabase
            // Clears this issue's rows in each content table, so a document fetched again replaces
            // the earlier rows instead of adding to them.
            CONTENT_TABLES.forEach { writable.delete(it, "issueId = ?", arrayOf(issueId)) }

            val pages = content.pages.orEmpty()
            pdfPageRepository.insertAll(pages.map { PdfPageEntity(0, issueId, it.index, it.folio, it.thumbnail?.let(::url)?.toString()) })
            pages.forEach { page ->
                files += metadata(publicationId, issueId, url(page.pdf).toString(),
                    fileSystemRepository.getPdfFile(publicationId, issueId, page.index), DownloadMetadataType.PDF_PAGE, page.index)
                page.thumbnail?.let {
                    files += metadata(publicationId, issueId, url(it).toString(),
                        fileSystemRepository.getPdfThumbFile(publicationId, issueId, page.index), DownloadMetadataType.PDF_THUMBNAIL, page.index)
                }
            }
            // Read back after the insert to map each page index to its stored row ID, which the
            // story_pdf rows reference.
            val pageIds = pdfPageRepository.getByIssueId(issueId).associate { it.index to it.id }

            val stories = content.stories.orEmpty()
            storyRepository.insertAll(stories.map {
                StoryEntity(issueId, it.id, it.index, it.title, it.intro, it.thumbnail?.let(::url)?.toString(), it.pageRange, it.section)
            })
            storyPdfRepository.insertAll(stories.flatMap { story ->
                story.pages.orEmpty().mapNotNull { index -> pageIds[index]?.let { StoryPdfEntity(0, issueId, story.id, it) } }
            })
            storyImageRepository.insertAll(stories.flatMap { story ->
                story.images.orEmpty().map { StoryImageEntity(0, issueId, story.id, url(it).toString()) }
            })
            stories.forEach { story ->
                val firstPage = story.pages.orEmpty().minOrNull() ?: 0
                fun storyFile(link: String, name: String) = metadata(publicationId, issueId, url(link).toString(),
                    fileSystemRepository.getStoryFile(publicationId, issueId, story.id, name), DownloadMetadataType.STORY, firstPage, story.id)
                files += storyFile(story.html, STORY_FILE)
                (listOfNotNull(story.thumbnail) + story.images.orEmpty()).forEach {
                    files += storyFile(it, fileSystemRepository.getFileNameFromUrl(url(it)))
                }
            }

            val ads = content.ads.orEmpty()
            // Returns null for an orientation the ad lacks. The same helper gives both the stored
            // ad path and the download target, so the two always match.
            fun adFile(ad: IssueContent.Ad, link: String?) =
                link?.let { fileSystemRepository.getAdFile(publicationId, issueId, ad.id, fileSystemRepository.getFileNameFromUrl(url(it))) }
            adRepository.insertAll(ads.map {
                AdEntity(0, issueId, it.storyId, it.id, it.index, adFile(it, it.landscape)?.path, adFile(it, it.portrait)?.path, it.url, it.folio)
            })
            ads.forEach { ad ->
                listOfNotNull(ad.landscape, ad.portrait).forEach {
                    // The !! holds, because only non-null links pass listOfNotNull.
                    files += metadata(publicationId, issueId, url(it).toString(), adFile(ad, it)!!, DownloadMetadataType.AD, adId = ad.id)
                }
            }
            // Inserted in the same transaction as the content rows, so the loop's next read sees
            // the new files together with their rows.
            downloadMetadataRepository.insertAll(files)
        })
    }

    /**
     * Builds a pending row with id 0 and completed false. The type is stored by its ordinal, and
     * pageNumber defaults to 0.
     */
    private fun metadata(
        publicationId: Int,
        issueId: Int,
        url: String,
        path: File,
        type: DownloadMetadataType,
        pageNumber: Int = 0,
        storyId: Int? = null,
        adId: Int? = null
    ) = DownloadMetadataEntity(0, publicationId, issueId, url, path.path, storyId, adId, false, pageNumber, type.ordinal)

    private fun fetch(url: URL, target: File) {
        val connection = url.openConnection() as HttpURLConnection
        try {
            // Any status other than 200 fails the file, including other 2xx codes.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            target.parentFile?.mkdirs()
            // outputStream truncates the target, so a partly written file from an earlier try is
            // overwritten from the start.
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect()
        }
    }

    private companion object {
        const val STORY_FILE = "story.html"
        /**
         * The tables storeContent clears for each issue; each must have an issueId column, because
         * the delete filters on it.
         */
        val CONTENT_TABLES = listOf("pages", "stories", "story_pdf", "story_image", "ads", "story_search_content")
    }
}
