/*
 * Tests the issue download pipeline end to end against StubBackend. The issue service asks the
 * backend what to fetch, DownloaderInteractor queues the issue with addIssue, and each
 * downloadNext call runs one queued issue through DownloaderEngine. That call returns a Result, or
 * null once the queue is empty. All repositories, the engine and the content provider share one
 * in-memory Room database and one FileSystemRepository, so assertions read exactly what the
 * download wrote. The listener at the bottom records callbacks into the events and progress
 * collections, which the tests then compare. Each test signs in before asking the service for a
 * download, and the database is closed after every test.
 */
package com.calnovo.sdk.downloader

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.db.SdkDatabase
import com.calnovo.sdk.base.data.db.features.ads.AdRepository
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageRepository
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentRepository
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.content.SdkContentProviderImpl
import com.calnovo.sdk.downloader.DownloaderEngine.Result
import com.calnovo.sdk.downloader.data.IssueServiceImpl
import com.calnovo.sdk.downloader.domain.DownloadIssueRequest
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.downloader.domain.DownloaderInteractor
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor
import com.calnovo.sdk.reader.domain.ReaderSearchRepositoryImpl
import com.calnovo.services.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Android application, ConnectivityManager shadow and file system that
 * the repositories and engine need outside a device.
 */
@RunWith(RobolectricTestRunner::class)
class IssueDownloadTest {

    /**
     * JUnit rule giving the application, the HTTP adapter, the stub server and signIn. Every lazy
     * field below is built from it, so none may be touched before the rule has started.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * Main-thread queries are allowed because the tests call repositories directly from the
     * runBlocking test thread, which Room would otherwise reject.
     */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, SdkDatabase::class.java).allowMainThreadQueries().build()
    }
    private val fileSystem by lazy { FileSystemRepository(backend.app) }
    private val issues by lazy { IssueRepository(database) }
    private val metadata by lazy { DownloadMetadataRepository(database) }
    /**
     * The engine gets the same database and fileSystem instances as the fields above, which is
     * what lets the assertions see its rows and files.
     */
    private val engine by lazy {
        val stories = StoryRepository(database)
        DownloaderEngine(
            database, ConnectivityRepository(backend.app), fileSystem,
            ReaderSearchRepositoryImpl(HtmlCleanerInteractor(), fileSystem, stories, StorySearchContentRepository(database)),
            PublicationRepository(database), issues, stories, AdRepository(database), StoryImageRepository(database),
            StoryPdfRepository(database), PdfPageRepository(database), metadata, DownloadPriorityRepository(database)
        )
    }
    /**
     * The queue gets its own DownloadPriorityRepository, but over the same database, so priorities
     * stored by addIssue are the ones downloadNext reads.
     */
    private val queue by lazy { DownloaderInteractor(engine, DownloadPriorityRepository(database), issues) }
    /**
     * Builds requests against the stub backend's project.
     */
    private val service by lazy { IssueServiceImpl(backend.adapter, CalnovoApiConfiguration("client", "secret", 1, 1, StubBackend.PROJECT, "")) }
    /**
     * Every recorded listener callback in arrival order, as "<kind> <issueId>" strings that the
     * tests compare as whole lists.
     */
    private val events = mutableListOf<String>()
    /**
     * Every progress value reported per issue id, kept in order so the tests can check it never
     * goes down.
     */
    private val progress = mutableMapOf<Int, MutableList<Float>>()

    /**
     * Closes the in-memory database after every test, which discards all rows before the next one.
     */
    @After
    fun close() = database.close()

    @Test
    fun `issues the user may read download newest request first, pages and stories to files, then delete`() = runBlocking {
        // The returned id is the owner passed to every request and to addIssue.
        val userId = backend.signIn()
        // With both PDF and XML requested, the run downloads pages and stories, which gives the
        // "pages" and "stories" events checked below.
        queue.addIssue(service.getIssueDownload(DownloadIssueRequest(2101, userId, includePdf = true, includeXml = true)), userId)
        // Spaces the two additions apart in time. The assertions expect the later-added issue,
        // 1150, to be downloaded first.
        Thread.sleep(2)
        queue.addIssue(service.getIssueDownload(DownloadIssueRequest(1150, userId, includePdf = true, includeXml = true)), userId)

        // Two issues were queued, so two runs complete and the third finds nothing left.
        assertEquals(Result.COMPLETED, queue.downloadNext(listener))
        assertEquals(Result.COMPLETED, queue.downloadNext(listener))
        assertEquals(null, queue.downloadNext(listener))

        // Issue 1150's events come first and in this order: pages finish before stories, and
        // completion comes last.
        assertEquals(listOf("started 1150", "pages 1150", "stories 1150", "completed 1150"), events.take(4))
        // Progress must end at exactly 1 and never decrease; zipWithNext compares each value with
        // the one after it.
        assertEquals(1f, progress.getValue(1150).last())
        assertTrue(progress.getValue(1150).zipWithNext().all { (a, b) -> a <= b })
        val issue = issues.getIssueWithInformation(1150)!!
        // The status is stored as the enum's ordinal, so it is compared that way.
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, issue.issue.downloadStatus)
        assertEquals(userId, issue.issue.ownerId)
        (0 until issue.pdfPageCount).forEach {
            // Each page index from 0 below pdfPageCount must have a file starting with the PDF
            // header and a non-empty thumbnail.
            assertTrue(fileSystem.getPdfFile(issue.issue.publicationId, 1150, it).readText().startsWith("%PDF"))
            assertTrue(fileSystem.getPdfThumbFile(issue.issue.publicationId, 1150, it).length() > 0)
        }
        val story = StoryRepository(database).getStoriesByIssue(1150).first()
        // The first story's HTML must be on disk, and its text must be indexed for search.
        assertTrue(fileSystem.getStoryFile(issue.issue.publicationId, 1150, story.storyId, "story.html").readText().contains("<html>"))
        assertTrue(StorySearchContentRepository(database).getByIssueId(1150).any { it.storyId == story.storyId })

        val publicationId = issue.issue.publicationId
        assertTrue(fileSystem.getIssueSize(publicationId, 1150) > 0)
        // Deleting through the content provider must remove both the files (size back to 0) and
        // the issue row.
        contentProvider().deleteIssue(1150)
        assertEquals(0L, fileSystem.getIssueSize(publicationId, 1150))
        assertFalse(issues.exists(1150))
    }

    @Test
    fun `a download cancelled midway stops before its next file and deletes what it fetched`() = runBlocking {
        val userId = backend.signIn()
        // XML is left out, so only PDF pages are fetched and the first page completion is where
        // cancelling happens.
        val download = service.getIssueDownload(DownloadIssueRequest(1150, userId, includePdf = true, includeXml = false))
        queue.addIssue(download, userId)
        // Delegates every callback to the recording listener and overrides only the per-page one.
        val cancelling = object : DownloaderListener by listener {
            override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) {
                // Cancelling the issue that is downloading returns false here. The run below still
                // ends as CANCELLED, so the return value does not say whether the running download
                // stops.
                assertFalse(queue.cancel(publicationId, issueId))
            }
        }

        // No further page completes after the cancel, and no "pages" event is recorded; the run
        // reports only start and stop.
        assertEquals(Result.CANCELLED, queue.downloadNext(cancelling))

        assertEquals(listOf("started 1150", "stopped 1150"), events)
        // A cancelled download is rolled back: status reset, metadata count at 0 and the issue
        // directory removed.
        assertEquals(DownloadStatus.NOT_DOWNLOADED.ordinal, issues.getIssue(1150)!!.downloadStatus)
        assertEquals(0L, metadata.getTotalCount(download.publicationId, 1150))
        assertFalse(fileSystem.getIssueDirectory(download.publicationId, 1150).exists())
        // The cancelled issue is not left in the queue.
        assertEquals(null, queue.downloadNext(listener))
    }

    @Test
    fun `a running download stays cancelled when a queued issue is cancelled after it`() = runBlocking {
        val userId = backend.signIn()
        // Issue 2101 is added first, so by the newest-first order it waits while 1150 runs.
        val queued = service.getIssueDownload(DownloadIssueRequest(2101, userId, includePdf = true, includeXml = false))
        queue.addIssue(queued, userId)
        Thread.sleep(2)
        queue.addIssue(service.getIssueDownload(DownloadIssueRequest(1150, userId, includePdf = true, includeXml = false)), userId)
        val cancelling = object : DownloaderListener by listener {
            override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) {
                // Cancelling the running issue returns false, while cancelling the still-queued
                // 2101 returns true.
                assertFalse(queue.cancel(publicationId, issueId))
                assertTrue(queue.cancel(queued.publicationId, 2101))
            }
        }

        // The later cancel of the queued issue does not undo the cancel of the running one.
        assertEquals(Result.CANCELLED, queue.downloadNext(cancelling))

        assertEquals(listOf("started 1150", "stopped 1150"), events)
        // Both issues are gone from the queue: the running one was cancelled and the queued one
        // removed.
        assertEquals(null, queue.downloadNext(listener))
    }

    @Test
    fun `an issue the user doesn't own is refused, a lost connection pauses and a failed file reports its error`() = runBlocking {
        val userId = backend.signIn()
        // Issue 1101 is not the signed-in user's, and the test accepts either the API error or the
        // forbidden error for the refusal.
        val refused = runCatching { service.getIssueDownload(DownloadIssueRequest(1101, userId, true, true)) }.exceptionOrNull()
        assertTrue(refused is CalnovoErrorType.ApiError || refused is CalnovoErrorType.ForbiddenError)

        val download = service.getIssueDownload(DownloadIssueRequest(1150, userId, includePdf = true, includeXml = true))
        queue.addIssue(download, userId)
        val manager = backend.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network so it can be restored after the offline step.
        @Suppress("DEPRECATION") val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network the run pauses instead of failing, and the issue stays QUEUED so
        // a later call can resume it.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(Result.PAUSED, queue.downloadNext(listener))
        assertEquals(DownloadStatus.QUEUED.ordinal, issues.getIssue(1150)!!.downloadStatus)

        connectivity.setActiveNetworkInfo(network)
        // With the network back but the server stopped, fetching a file fails, so the run reports
        // FAILED.
        backend.server.stop()
        assertEquals(Result.FAILED, queue.downloadNext(listener))
        // The failure reaches onError, which records the exception's text after the issue id.
        assertTrue(events.last().startsWith("error 1150"))
        // A failed issue is reset to NOT_DOWNLOADED and removed from the queue.
        assertEquals(DownloadStatus.NOT_DOWNLOADED.ordinal, issues.getIssue(1150)!!.downloadStatus)
        assertEquals(null, queue.downloadNext(listener))
    }

    /**
     * Built over the same database and fileSystem as the engine, so deleteIssue removes what the
     * download created.
     */
    private fun contentProvider() = SdkContentProviderImpl(
        database, fileSystem, PublicationRepository(database), issues, BookmarkStoryRepository(database),
        BookmarkPdfRepository(database), metadata, DownloadPriorityRepository(database)
    )

    /**
     * Records issue-level callbacks as strings and progress values per issue. The per-page,
     * per-story and onFinished callbacks record nothing.
     */
    private val listener = object : DownloaderListener {
        override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) {
            // The qualified this is needed because the callback's progress parameter shadows the
            // test's progress map.
            this@IssueDownloadTest.progress.getOrPut(issueId) { mutableListOf() } += progress
        }

        override fun onPause(publicationId: Int, issueId: Int) {
            events += "paused $issueId"
        }

        override fun onError(publicationId: Int, issueId: Int, e: Exception) {
            events += "error $issueId $e"
        }

        override fun onIssueStarted(publicationId: Int, issueId: Int) {
            events += "started $issueId"
        }

        override fun onIssueStopped(publicationId: Int, issueId: Int) {
            events += "stopped $issueId"
        }

        override fun onIssueCompleted(publicationId: Int, issueId: Int) {
            events += "completed $issueId"
        }

        override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
            events += "pages $issueId"
        }

        override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
            events += "stories $issueId"
        }

        override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) = Unit

        override fun onStoryCompleted(publicationId: Int, issueId: Int, pdfIndex: Int, storyIndex: Int) = Unit

        override fun onFinished() = Unit
    }
}
