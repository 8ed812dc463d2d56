/*
 * Checks the Room database through its DAOs and repositories. Each test instance gets an in-memory
 * database, which is closed after the test. Saved articles, library issues and the session are
 * each written, read back and deleted. The factories at the end fill in the fields the assertions
 * do not look at.
 */
package com.calnovo.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.library.LibraryIssueEntity
import app.model.Credentials
import app.saved.data.SavedArticleEntity
import com.calnovo.data.repository.LibraryIssueRepositoryImpl
import com.calnovo.data.repository.UserRepositoryImpl
import com.calnovo.domain.model.EntitlementStatus
import com.calnovo.domain.model.LibraryIssueStatus
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * In memory, and JUnit builds a new instance per test, so no rows carry over.
     * allowMainThreadQueries lets blocking DAO calls run on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun `saved articles are stored, listed newest first, replaced by id and deleted`() = runBlocking {
        val dao = database.savedArticlesDao()
        dao.saveArticle(article("a-1", addedAt = 1000L))
        // a-1 is saved again with a new title and time; the checks below show the row replaced
        // rather than duplicated.
        dao.saveArticles(listOf(article("a-2", addedAt = 3000L), article("a-1", addedAt = 2000L, title = "Again")))

        // Newest first by addedAt: a-2 at 3000 comes before a-1 at 2000.
        assertEquals(listOf("a-2", "a-1"), dao.observeSavedArticles().first().map { it.uniqueArticleId })
        assertEquals("Again", dao.getSavedArticle("a-1")!!.title)
        // The replacement's time of 2000 is kept, not the first 1000.
        assertEquals(Date(2000L), dao.getSavedArticle("a-1")!!.addedAt)

        dao.deleteSavedArticle("a-1")
        assertNull(dao.getSavedArticle("a-1"))
        assertEquals(listOf("a-2"), dao.getSavedArticleIds())
        dao.deleteAllSavedArticles()
        assertEquals(emptyList<String>(), dao.getSavedArticleIds())
    }

    @Test
    fun `library issues are stored by issue, the active ones exclude revoked, archived and unpublished`() = runBlocking {
        val repository = LibraryIssueRepositoryImpl(database)
        repository.updateLibraryIssues(
            listOf(
                libraryIssue(1, EntitlementStatus.ACTIVE, LibraryIssueStatus.PUBLISHED),
                libraryIssue(2, EntitlementStatus.REVOKED, LibraryIssueStatus.PUBLISHED),
                libraryIssue(3, EntitlementStatus.ACTIVE, LibraryIssueStatus.UNPUBLISHED),
                libraryIssue(4, EntitlementStatus.ARCHIVED, LibraryIssueStatus.ARCHIVED)
            )
        )
        // Inserting issue 1 again replaces its status with ARCHIVED; the count staying at 4 shows
        // no duplicate.
        repository.insertLibraryIssue(libraryIssue(1, EntitlementStatus.ACTIVE, LibraryIssueStatus.ARCHIVED))

        assertEquals(4, repository.getLibraryIssueCount())
        // Issue 1 stays active despite its ARCHIVED status, since its entitlement is ACTIVE. Issue
        // 2 drops out for a revoked entitlement, 3 for being unpublished, and 4 for an archived
        // entitlement.
        assertEquals(listOf(1), repository.getActiveLibraryIssues().map { it.issueId })
        // The 7 matches the publicationId that every factory issue has.
        assertEquals(LibraryIssueStatus.ARCHIVED.ordinal, repository.getLibraryIssue(1, 7).status)
        repository.deleteIssues(listOf(1, 2))
        // Deleting 1 and 2 leaves 3 and 4, sorted because the query's order is not asserted.
        assertEquals(listOf(3, 4), repository.getIssues().map { it.issueId }.sorted())
    }

    @Test
    fun `the session is kept until it is cleared`() = runBlocking {
        val repository = UserRepositoryImpl(database)
        repository.saveSession(Credentials(42L, "uuid-42", "reader@example.com"))
        // Waits for the first non-null emission rather than taking the first value.
        assertEquals("uuid-42", repository.observeSession().first { it != null }!!.uuid)
        repository.clearSession()
        // The database's own observer may still report the old row once before the deletion.
        assertNull(withTimeout(5000) { repository.observeSession().first { it == null } })
    }

    /**
     * Enums are stored as ordinals. addedAt comes from the id, so issue 3 is added at 3000 ms.
     */
    private fun libraryIssue(issueId: Int, entitlement: EntitlementStatus, status: LibraryIssueStatus) = LibraryIssueEntity(
        issueId = issueId, publicationId = 7, name = "Issue $issueId", entitlementStatus = entitlement.ordinal,
        status = status.ordinal, addedAt = Date(issueId * 1000L)
    )

    /**
     * Only the id, addedAt and title vary between articles; the other arguments are fixed filler.
     */
    private fun article(id: String, addedAt: Long, title: String = "Title") = SavedArticleEntity(
        "uuid-$id", id, 1, 70, "May", 7, "Weekly", title, "Excerpt", "News", "https://img", 4, 1.5f, 300, 200, Date(addedAt)
    )
}
