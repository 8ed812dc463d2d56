package com.calnovo.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.saved.data.SavedArticleEntity
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun `saved articles are stored, listed newest first, replaced by id and deleted`() = runBlocking {
        val dao = database.savedArticlesDao()
        dao.saveArticle(article("a-1", addedAt = 1000L))
        dao.saveArticles(listOf(article("a-2", addedAt = 3000L), article("a-1", addedAt = 2000L, title = "Again")))

        assertEquals(listOf("a-2", "a-1"), dao.observeSavedArticles().first().map { it.uniqueArticleId })
        assertEquals("Again", dao.getSavedArticle("a-1")!!.title)
        assertEquals(Date(2000L), dao.getSavedArticle("a-1")!!.addedAt)

        dao.deleteSavedArticle("a-1")
        assertNull(dao.getSavedArticle("a-1"))
        assertEquals(listOf("a-2"), dao.getSavedArticleIds())
        dao.deleteAllSavedArticles()
        assertEquals(emptyList<String>(), dao.getSavedArticleIds())
    }

    private fun article(id: String, addedAt: Long, title: String = "Title") = SavedArticleEntity(
        "uuid-$id", id, 1, 70, "May", 7, "Weekly", title, "Excerpt", "News", "https://img", 4, 1.5f, 300, 200, Date(addedAt)
    )
}
