/*
 * Checks the saved-articles repository against the stub backend, a fresh in-memory Room database
 * and private shared preferences. An article added by its id for a signed-in user is reported as
 * saved and listed with the title and issue the backend gives it, plus the UUID passed in. The
 * article is then gone after the next call.
 */
package com.calnovo.data.repository

import android.content.Context
import androidx.room.Room
import com.calnovo.data.db.AppDatabase
import com.calnovo.services.StubBackend
import com.calnovo.services.savedarticles.services.SavedArticlesService
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedArticlesRepositoryTest {

    @get:Rule
    val backend = StubBackend()

    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build()
    }
    private val repository by lazy {
        SavedArticlesRepositoryImpl(
            database, SavedArticlesService(backend.adapter, StubBackend.PROJECT),
            backend.app.getSharedPreferences("saved-articles", Context.MODE_PRIVATE)
        )
    }

    @After
    fun close() = database.close()

    @Test
    fun `an article saved by its id is stored with the backend's details, listed and unsaved`() = runBlocking {
        // The stub backend's sign-in returns the user id that every repository call below is
        // given.
        val userId = backend.signIn()
        val uuid = UUID.randomUUID()
        // Only the id and a random UUID are passed; the title and issue id asserted below come
        // from the backend.
        repository.addEntry(userId, "globe-review-photos", uuid)

        assertTrue(repository.isSaved("globe-review-photos"))
        val article = repository.observeEntries(userId).first().single()
        assertEquals("The year in photos", article.title)
        assertEquals(1150, article.issueId)
        assertEquals(uuid.toString(), article.uuid)

        // As the assertions after it show, this call removes the entry: it is no longer saved and
        // the saved id list is empty.
        repository.setEntryTitle(userId, "globe-review-photos")
        assertFalse(repository.isSaved("globe-review-photos"))
        assertEquals(emptyList<String>(), repository.getSavedIds())
    }
}
