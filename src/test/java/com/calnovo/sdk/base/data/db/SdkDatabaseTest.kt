/*
 * Writes rows into an in-memory SDK database through the feature repositories and DAOs, then reads
 * them back. The checks cover the joined issue views, their counts, download status, story order
 * and the bookmark sync and status rules. JUnit makes a new test instance for each test method, so
 * each test gets its own database, which is closed afterwards.
 */
package com.calnovo.sdk.base.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.base.data.db.features.ads.AdEntity
import com.calnovo.sdk.base.data.db.features.ads.AdRepository
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdf
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStory
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueEntity
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageEntity
import com.calnovo.sdk.base.data.db.features.publication.PublicationEntity
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository
import com.calnovo.sdk.base.data.db.features.story.StoryEntity
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.downloader.domain.DownloadStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkDatabaseTest {

    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SdkDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun `an issue with its publication, stories, ads and pages reads back with its counts`() {
        PublicationRepository(database).insert(PublicationEntity(7, "Weekly", isXml = true, isPdf = true))
        IssueRepository(database).insert(issue(70))
        // Story 2 is inserted at index 1 and story 1 at index 0; they are read back below as 1, 2.
        StoryRepository(database).insertAll(listOf(story(70, 2, 1), story(70, 1, 0)))
        // The ad belongs to issue 70; together with the two stories, the expected story count
        // below is 3.
        AdRepository(database).insertAll(listOf(AdEntity(0, 70, 1, 500, 3, null, "p.jpg", "https://ad", "4")))
        // Three pages with indexes 0 to 2 and folio labels "1" to "3", written through the
        // blocking DAO call.
        database.pdfPageDao.insertAllBlocking((0..2).map { PdfPageEntity(0, 70, it, "${it + 1}", null) })

        val repository = IssueRepository(database)
        repository.updateDownloadStatus(70, DownloadStatus.DOWNLOADED)
        val information = repository.getIssueWithInformation(70)!!
        assertEquals("Weekly", information.publicationName)
        assertEquals(3, information.storyCount)
        assertEquals(3, information.pdfPageCount)
        assertEquals(DownloadStatus.DOWNLOADED, repository.getDownloadStatus(70))
        assertEquals(listOf(1, 2), StoryRepository(database).getStoriesByIssue(70).map { it.storyId })
        val withAds = repository.getIssueWithStoriesAndAds(70)!!
        assertEquals(2, withAds.stories.size)
        // The ad was inserted with id 0; the test takes its stored id from the joined result
        // instead.
        val adId = withAds.ads.single().id
        assertEquals("p.jpg", runBlocking { AdRepository(database).getByAdId(adId) }!!.portraitFile)
        assertEquals("Weekly", PublicationRepository(database).getPublicationName(7))
    }

    @Test
    fun `bookmarks of pages and stories are stored, synchronized by fingerprint and counted while active`() {
        val pdfBookmarks = BookmarkPdfRepository(database)
        pdfBookmarks.insert(BookmarkPdf(7, 70, 3, "fp-pdf", "Weekly", "May", "c", "t", "4", 1L, 9L, 0, 1, false, 10L, 20L))
        // Updates by fingerprint, marking the row synchronized with status 1.
        pdfBookmarks.updateSyncAndStatus("fp-pdf", isSynchronized = true, status = 1)
        val stored = pdfBookmarks.getById(7, 70, 3)!!
        assertTrue(stored.isSynchronized)
        // With a single bookmark, the latest update time equals that row's modifiedAt.
        assertEquals(stored.modifiedAt, pdfBookmarks.getLatestUpdateTime())
        assertTrue(pdfBookmarks.hasBookmarks(7, 70))

        val storyBookmarks = BookmarkStoryRepository(database)
        storyBookmarks.insert(BookmarkStory(7, 70, 5, "fp-story", "Title", "", "Weekly", "May", "c", 1L, 9L, 0, 1, false, 10L, 20L))
        // Status 0 is set for every story bookmark of publication 7, issue 70. The bookmark then
        // is neither active nor counted by hasBookmarks, yet it is still found by fingerprint.
        storyBookmarks.updateSyncAndStatusForIssue(7, 70, isSynchronized = true, status = 0)
        assertTrue(storyBookmarks.getAllActive().isEmpty())
        assertFalse(storyBookmarks.hasBookmarks(7, 70))
        assertEquals("Title", storyBookmarks.getByFingerprint("fp-story")!!.storyTitle)
    }

    /**
     * An issue of publication 7, stored as not downloaded through the enum's ordinal.
     */
    private fun issue(issueId: Int) = IssueEntity(
        issueId, 0, 7, "May", "cover", true, true, true, true, "dir", false, 1L, 9L, 0,
        DownloadStatus.NOT_DOWNLOADED.ordinal, null, null, 0L
    )

    private fun story(issueId: Int, storyId: Int, index: Int) =
        StoryEntity(issueId, storyId, index, "Story $storyId", null, null, "1-2", "News")
}
