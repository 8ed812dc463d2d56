/*
 * Builds the table of contents for issue 1101 with TocListInteractor, using the StubBackend rule's
 * service and an in-memory Room database. The test stores the en_US account, builds a
 * SavedArticlesInteractor with no signed-in user, and then checks each story's title, section,
 * reading time and saved flag, in order.
 */
package com.calnovo.app.issue.toc

import android.content.Context
import androidx.room.Room
import analytics.Analytics
import app.config.ResourceAppConfig
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.data.repository.SavedArticlesRepositoryImpl
import com.calnovo.data.repository.UserRepositoryImpl
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.services.StubBackend
import com.calnovo.services.savedarticles.services.SavedArticlesService
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserManagerRepository

@RunWith(RobolectricTestRunner::class)
class TocListInteractorTest {

    /**
     * In Kotlin, JUnit only finds the rule when the annotation sits on the getter.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * The database is built lazily, on first use inside the test, after the rule has set up
     * backend.app; main-thread queries are allowed because runBlocking runs the repository calls
     * on the test thread.
     */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun `an issue's table of contents lists its stories in page order, none saved by a signed-out reader`() = runBlocking {
        val service = NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1)
        val newsstands = NewsstandsRepositoryImpl(database, service)
        // Stores the account found for en_US before any table of contents is requested.
        newsstands.saveAccount(newsstands.findAccountByCountry("en_US"))
        // This one preferences file backs both the saved-articles repository and the user manager;
        // nothing signs in, so no user is stored there.
        val prefs = backend.app.getSharedPreferences("toc", Context.MODE_PRIVATE)
        val savedArticles = SavedArticlesInteractor(
            backend.app,
            SavedArticlesRepositoryImpl(database, SavedArticlesService(backend.adapter, StubBackend.PROJECT), prefs),
            UserManagerRepository(prefs, UserRepositoryImpl(database)),
            ResourceAppConfig(backend.app, null),
            ArticleAnalytics(Analytics()),
            EventManager(),
            CoroutineDispatchers(),
        )

        // The interactor is given both the repository and the service it was built on.
        val toc = TocListInteractor(newsstands, service, savedArticles).getIssueTocInformationList(1101)

        assertEquals(listOf("A close vote", "Markets hold steady"), toc.tocStories.map { it.title })
        assertEquals(listOf("Politics", "Business"), toc.tocStories.map { it.section })
        // Reading times come back as strings, in the same story order as the titles.
        assertEquals(listOf("4", "3"), toc.tocStories.map { it.readingTime })
        // Both stories come back unsaved because no reader is signed in.
        assertEquals(listOf(false, false), toc.tocStories.map { it.isSaved })
    }
}
