/*
 * Exercises the one-time copy of the old SQLite database into the Room SDK database. oldDatabase
 * writes a schema-18 file at the old database's path, with or without the columns the newest old
 * schema added. Each test runs the initializer and reads the copied issues, stories, ads, pages,
 * download priorities and bookmarks back through the SDK repositories. The initializer is built
 * from providers over the in-memory Room database and a fixed API configuration.
 */
package com.calnovo.sdk.base.data.db.legacy

import analytics.Analytics
import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.db.SdkDatabase
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.token.data.Token
import dagger.Lazy
import java.math.BigInteger
import java.security.MessageDigest
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain application: the app's own start would run this migration at the same time.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class LegacyDatabaseInitializerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val sdkDatabase = Room.inMemoryDatabaseBuilder(application, SdkDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Its value 99 appears in the expected bookmark fingerprints below.
     */
    private val configuration = CalnovoApiConfiguration("client", "secret", 1, 2, 99, "localhost")
    /**
     * Each provider builds its object only when asked; the token provider fails the test if the
     * migration ever asks for a token.
     */
    private val initializer = LegacyDatabaseInitializer(
        Provider {
            LegacyDatabase(
                application,
                Provider { LegacyMigrations(Lazy { sdkDatabase }, Lazy { configuration }) },
                Lazy { Provider<Token> { error("not used") } },
                Provider { Analytics() }
            )
        },
        application.getSharedPreferences("legacy-test", 0)
    )

    @After
    fun close() = sdkDatabase.close()

    @Test
    fun `the old database of an earlier version is copied into the new one once, then deleted`() {
        // Older schema: there are no download_status, last_opened_date, intro, folio, fingerprint,
        // status, synchronized or created_at columns.
        oldDatabase(newestSchema = false) { db ->
            db.insert("bookmarkstory", row("id" to 1, "publication_id" to 7, "issue_id" to 70, "story_id" to 501, "story_title" to "Lead",
                "story_thumbnail" to "t", "publication_name" to "Weekly", "issue_name" to "May", "issue_cover" to "c", "publish_date" to 5,
                "owner_id" to 9, "owner_auth_type" to 0, "modified" to 1234))
            db.insert("bookmarkpdf", row("id" to 1, "publication_id" to 7, "issue_id" to 70, "pdf_index" to 2, "publication_name" to "Weekly",
                "issue_name" to "May", "issue_cover" to "c", "pdf_thumbnail" to "p", "folio_number" to "3", "publish_date" to 5,
                "owner_id" to 9, "owner_auth_type" to 0, "modified" to 1234))
        }

        initializer.migrate(application)

        val issue = IssueRepository(sdkDatabase).getIssueWithInformation(70)!!
        assertEquals("Weekly", issue.publicationName)
        // Without a download status column, the copied issue is marked downloaded.
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, issue.issue.downloadStatus)
        // One story row, plus the ad whose old story row exists, give the expected count of 2.
        assertEquals(2, issue.storyCount)
        assertEquals(1, issue.pdfPageCount)
        // A missing intro column becomes an empty intro.
        assertEquals("", StoryRepository(sdkDatabase).getStory(70, 501)!!.intro)
        // Of the two old ads, only the one pointing at the existing story row 21 is copied, and
        // its story reference becomes that row's story id, 501.
        val ad = IssueRepository(sdkDatabase).getIssueWithStoriesAndAds(70)!!.ads.single()
        assertEquals(501, ad.storyId)
        // The priority row for issue 71, which the old database lacks, is dropped.
        assertEquals(listOf(70), DownloadPriorityRepository(sdkDatabase).getAll().map { it.issueId })
        val storyBookmark = BookmarkStoryRepository(sdkDatabase).getAll().single()
        // Expected fingerprint: the MD5 of owner 9, TEXT, 99 from the configuration, publication
        // 7, issue 70 and story 501, joined without separators.
        assertEquals(md5("9TEXT99770501"), storyBookmark.fingerprint)
        // With no created_at column, the creation time comes from the old modified value.
        assertEquals(1234L, storyBookmark.createdAt)
        // Same scheme for the page bookmark, with PDF and page index 2.
        assertEquals(md5("9PDF997702"), BookmarkPdfRepository(sdkDatabase).getAll().single().fingerprint)
        // The old file is deleted after the copy.
        assertFalse(application.getDatabasePath(LegacyDatabase.NAME).exists())

        // An old database written after the copy survives a second migrate call, so the copy
        // doesn't run again.
        oldDatabase(newestSchema = false) {}
        initializer.migrate(application)
        assertTrue(application.getDatabasePath(LegacyDatabase.NAME).exists())
    }

    @Test
    fun `the newest old schema keeps its download state, fingerprints and optional columns`() {
        // Newest old schema: the issue has last_opened_date 777 and download_status 1, the story
        // has an intro and the ad a folio.
        oldDatabase(newestSchema = true) { db ->
            db.insert("bookmarkstory", row("id" to 1, "publication_id" to 7, "issue_id" to 70, "story_id" to 501, "story_title" to "Lead",
                "story_thumbnail" to "t", "publication_name" to "Weekly", "issue_name" to "May", "issue_cover" to "c", "publish_date" to 5,
                "owner_id" to 9, "owner_auth_type" to 0, "modified" to 1234, "fingerprint" to "fp", "status" to 0,
                "synchronized" to 1, "created_at" to 1000))
        }

        initializer.migrate(application)

        val issue = IssueRepository(sdkDatabase).getIssue(70)!!
        // The stored status 1 is kept and reads as QUEUED.
        assertEquals(DownloadStatus.QUEUED.ordinal, issue.downloadStatus)
        assertEquals(777L, issue.lastOpenedDate)
        assertEquals("Intro", StoryRepository(sdkDatabase).getStory(70, 501)!!.intro)
        assertEquals("F4", IssueRepository(sdkDatabase).getIssueWithStoriesAndAds(70)!!.ads.single().folio)
        // The stored fingerprint is kept instead of a computed one.
        val bookmark = BookmarkStoryRepository(sdkDatabase).getByFingerprint("fp")!!
        // synchronized 1 reads as true; status 0 and created_at 1000 are copied as stored.
        assertTrue(bookmark.isSynchronized)
        assertEquals(0, bookmark.status)
        assertEquals(1000L, bookmark.createdAt)
    }

    /**
     * Writes an old database of schema 18: one publication and issue with a page, two stories and
     * an ad; plus an ad and download rows that point at rows the old database doesn't have.
     */
    private fun oldDatabase(newestSchema: Boolean, fill: (SQLiteDatabase) -> Unit) {
        // The old database's path in the app's database directory; its parent directories are
        // created first.
        val file = application.getDatabasePath(LegacyDatabase.NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            val optional = { columns: String -> if (newestSchema) ", $columns" else "" }
            db.execSQL("CREATE TABLE publications (publication_id INTEGER, name TEXT, allow_pdf INTEGER, allow_xml INTEGER)")
            db.execSQL("CREATE TABLE issues (issue_id INTEGER, publication_id INTEGER, name TEXT, has_xml INTEGER, has_pdf INTEGER, " +
                "allow_pdf INTEGER, allow_xml INTEGER, cover_image TEXT, issue_legacy_id INTEGER, last_read_position INTEGER, " +
                "last_reader_mode INTEGER, issue_directory TEXT, right_to_left INTEGER, publish_date INTEGER, owner_id INTEGER, " +
                "owner_auth_type INTEGER${optional("last_opened_date INTEGER, download_status INTEGER")})")
            // index is a SQL keyword, so the column is quoted with backquotes, here and in the row
            // keys.
            db.execSQL("CREATE TABLE pages (id INTEGER, issue_id INTEGER, `index` INTEGER, folio_number TEXT, thumbnail TEXT)")
            db.execSQL("CREATE TABLE stories (id INTEGER, story_id INTEGER, issue_id INTEGER, `index` INTEGER, title TEXT, " +
                "thumbnail TEXT, page_range TEXT, section_name TEXT${optional("intro TEXT")})")
            db.execSQL("CREATE TABLE ads (id INTEGER, ad_id INTEGER, `index` INTEGER, landscape_file TEXT, portrait_file TEXT, " +
                "url TEXT, story_id INTEGER${optional("folio TEXT")})")
            db.execSQL("CREATE TABLE stories_image (id INTEGER, imageUrl TEXT, story_id INTEGER)")
            db.execSQL("CREATE TABLE story_pdf (id INTEGER, story_id INTEGER, page_id INTEGER)")
            // Columns shared by both bookmark tables.
            val bookmarkColumns = "publication_id INTEGER, issue_id INTEGER, publication_name TEXT, issue_name TEXT, issue_cover TEXT, " +
                "publish_date INTEGER, owner_id INTEGER, owner_auth_type INTEGER, modified INTEGER" +
                optional("fingerprint TEXT, status INTEGER, synchronized INTEGER, created_at INTEGER")
            db.execSQL("CREATE TABLE bookmarkstory (id INTEGER, story_id INTEGER, story_title TEXT, story_thumbnail TEXT, $bookmarkColumns)")
            db.execSQL("CREATE TABLE bookmarkpdf (id INTEGER, pdf_index INTEGER, pdf_thumbnail TEXT, folio_number TEXT, $bookmarkColumns)")
            db.execSQL("CREATE TABLE download_metadata (id INTEGER, publication_id INTEGER, issue_id INTEGER, url TEXT, path TEXT, " +
                "story_id INTEGER, ad_id INTEGER, completed INTEGER, page_number INTEGER, type INTEGER)")
            db.execSQL("CREATE TABLE download_priority (publication_id INTEGER, issue_id INTEGER, priority_timestamp INTEGER)")

            db.insert("publications", row("publication_id" to 7, "name" to "Weekly", "allow_pdf" to 1, "allow_xml" to 1))
            db.insert("issues", row("issue_id" to 70, "publication_id" to 7, "name" to "May", "has_xml" to 1, "has_pdf" to 1,
                "allow_pdf" to 1, "allow_xml" to 1, "cover_image" to "c", "issue_legacy_id" to 0, "last_read_position" to 3,
                "last_reader_mode" to 0, "issue_directory" to "d", "right_to_left" to 0, "publish_date" to 5, "owner_id" to 9,
                "owner_auth_type" to 0, *(if (newestSchema) arrayOf("last_opened_date" to 777, "download_status" to 1) else emptyArray())))
            db.insert("pages", row("id" to 11, "issue_id" to 70, "`index`" to 0, "folio_number" to "1", "thumbnail" to "t"))
            db.insert("stories", row("id" to 21, "story_id" to 501, "issue_id" to 70, "`index`" to 0, "title" to "Lead", "thumbnail" to "t",
                "page_range" to "1", "section_name" to "News", *(if (newestSchema) arrayOf("intro" to "Intro") else emptyArray())))
            // Ad 31 points at story row 21, which exists.
            db.insert("ads", row("id" to 31, "ad_id" to 900, "`index`" to 1, "url" to "u", "story_id" to 21,
                *(if (newestSchema) arrayOf("folio" to "F4") else emptyArray())))
            // Ad 32 points at story row 99, which is never written.
            db.insert("ads", row("id" to 32, "ad_id" to 901, "`index`" to 2, "url" to "u", "story_id" to 99))
            db.insert("story_pdf", row("id" to 41, "story_id" to 21, "page_id" to 11))
            db.insert("download_priority", row("publication_id" to 7, "issue_id" to 70, "priority_timestamp" to 1))
            // Priority for issue 71, which has no issue row.
            db.insert("download_priority", row("publication_id" to 7, "issue_id" to 71, "priority_timestamp" to 2))
            // Test-specific rows such as bookmarks are added after the shared ones.
            fill(db)
            // The version is set last, so the file reports schema 18.
            db.version = 18
        }
    }

    /**
     * Int values are stored as integers and anything else as its string, so every value passed
     * here is either an integer or text column value.
     */
    private fun row(vararg values: Pair<String, Any>) = ContentValues().apply {
        values.forEach { (column, value) -> if (value is Int) put(column, value) else put(column, value.toString()) }
    }

    private fun SQLiteDatabase.insert(table: String, values: ContentValues) {
        // insertOrThrow makes a bad table or column fail the test with an exception instead of the
        // -1 that insert returns; this two-argument extension doesn't clash with the
        // three-argument member.
        insertOrThrow(table, null, values)
    }

    /**
     * The digest is read as a positive BigInteger and padded to 32 hex digits, so leading zero
     * bytes keep their digits.
     */
    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))
}
