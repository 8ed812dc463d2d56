/*
 * Exercises LibraryItemsRepository and LibrarySyncInteractor against the StubBackend rule, an
 * in-memory Room database, and proxies for CalnovoSdk and LibraryConfigurationRepository. The
 * tests sign the demo user in and check out issues 2101 and 1150 through a Retrofit interface
 * declared here. They then refresh the repository and read issue or publication names from the
 * first emission of its flows, under each sorting option and a search query. The objects are built
 * lazily, so the rule has started before they read its app and adapter. The loader, the
 * ArchiveInteractor and the direct reads in the tests all share one store, so each sees the
 * others' writes.
 */
package com.calnovo.app.library

import android.content.Context
import androidx.room.Room
import app.model.Credentials
import app.reader.api.CalnovoSdk
import app.repository.SessionStore
import archive.ArchiveStatus
import com.calnovo.app.library.data.LibraryItemsRepository
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor
import com.calnovo.app.library.domain.LibrarySyncInteractor
import com.calnovo.app.library.presentation.model.IssueViewItem
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.app.library.presentation.model.PublicationViewItem
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.model.filterNotArchived
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.LibraryIssueRepositoryImpl
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import user.UserManagerRepository

/** The library's issues from the backend stand-in, as the library tabs list them. */
@RunWith(RobolectricTestRunner::class)
class LibraryItemsRepositoryTest {

    /**
     * In Kotlin, JUnit only finds the rule when the annotation sits on the getter.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * Retrofit builds this interface from the backend adapter; it posts a checkout for one issue,
     * with the issue id in a single-entry body map, for the user in the path.
     */
    private interface Checkouts {
        @POST("newsstand/v2/newsstands/{newsstand}/users/{user}/checkouts")
        suspend fun checkout(@Path("newsstand") newsstand: Int, @Path("user") user: Long, @Body body: Map<String, Int>): ResponseBody
    }

    private val database by lazy { Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build() }
    /**
     * Session held in memory: getSession returns what saveSession stored last, or null after
     * clearSession; observeSession throws, so any code that observes the session fails the test.
     */
    private val session = object : SessionStore {
        var credentials: Credentials? = null
        override fun observeSession() = throw UnsupportedOperationException()
        override fun getSession() = credentials
        override suspend fun saveSession(credentials: Credentials) { this.credentials = credentials }
        override suspend fun clearSession() { credentials = null }
    }
    private val userManager by lazy {
        // The user manager reads its session from the in-memory store above and its settings from
        // the library_test preferences file.
        UserManagerRepository(backend.app.getSharedPreferences("library_test", Context.MODE_PRIVATE), session)
    }

    /** The reader holds nothing on the device here. */
    private val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalnovoSdk::class.java)) { _, method, _ ->
        if (method.returnType == List::class.java || method.name.startsWith("get")) emptyList<Any>() else Unit
    } as CalnovoSdk

    private val store by lazy { LibraryIssueRepositoryImpl(database) }
    private val service by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }
    private val loader by lazy { LibraryIssuesLoaderInteractor(LibraryIssuesSyncInteractor(service, store, userManager), store, reader, userManager) }
    /**
     * Whatever method is called, the configuration proxy answers DefaultSortOption.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LibraryConfigurationRepository::class.java)) { _, _, _ ->
        SortingOption.DefaultSortOption
    } as LibraryConfigurationRepository
    private val connectivity by lazy { ConnectivityRepository(backend.app) }
    /**
     * All three dispatchers are Unconfined, so the repository's work starts on the calling thread
     * inside runBlocking rather than being queued.
     */
    private val repository by lazy {
        LibraryItemsRepository(
            LibraryIssuesInteractor(loader, config, connectivity),
            LibraryBookmarksInteractor(connectivity, reader),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )
    }

    @After
    fun close() = database.close()

    /** Signs the demo reader in and checks out the two free issues. */
    private fun signInWithTwoIssues() = runBlocking {
        // signIn returns the user id that the session and the checkout paths use.
        val userId = backend.signIn()
        session.saveSession(Credentials(userId, StubBackend.DEMO_EMAIL, "", ""))
        userManager.setUserAuthentication(UserAuthentication.USER)
        userManager.setCydenexId(StubBackend.NEWSSTAND_US)
        val checkouts = backend.adapter.retrofit().create(Checkouts::class.java)
        // Checks out issue 2101 (Horizons September) and issue 1150 (Globe Year in Review) for
        // that user, one call after another.
        listOf(2101, 1150).forEach { checkouts.checkout(StubBackend.NEWSSTAND_US, userId, mapOf("issueId" to it)) }
    }

    /**
     * Maps each item of the flow's first emission to an issue name or a publication name; any
     * other item, such as a bookmark, fails the test. Only items that are not archived are listed.
     */
    private fun names(sorting: SortingOption, query: String = "") = runBlocking {
        repository.getIssuesFlowSortedBy(filterNotArchived, sorting, query).first().map {
            when (it) {
                is IssueViewItem -> it.issueItem.name
                is PublicationViewItem -> it.publicationName
                else -> error("no bookmarks here")
            }
        }
    }

    @Test
    fun `the issues tab lists the user's issues from the backend, sorted and searched`() = runBlocking {
        signInWithTwoIssues()
        repository.refreshLibraryItems()

        // The default and date-added options give the same order. The alphabetical option lists
        // publications, so the names there are publication names.
        assertEquals(listOf("Globe Year in Review", "Horizons September"), names(SortingOption.DefaultSortOption))
        assertEquals(listOf("Globe Year in Review", "Horizons September"), names(SortingOption.DateAddedOption))
        assertEquals(listOf("Daily Globe Weekly", "Science Horizons"), names(SortingOption.AlphabeticalOption))
        // The lowercase query "horizons" keeps only Horizons September.
        assertEquals(listOf("Horizons September"), names(SortingOption.DefaultSortOption, "horizons"))
    }

    @Test
    fun `an archived issue moves to the archived tab and stays there after the next sync`() = runBlocking {
        signInWithTwoIssues()
        repository.refreshLibraryItems()
        // allItems holds its value from the refresh just above, which is where issue 2101 is
        // picked from.
        val issue = repository.allItems.value.filterIsInstance<LibraryIssueItem>().first { it.issueId == 2101 }

        // Archives 2101 in the shared store; the second refresh then checks that a sync from the
        // backend does not bring it back among the unarchived issues.
        ArchiveInteractor(service, store, userManager).archiveIssues(listOf(issue), true)
        repository.refreshLibraryItems()

        assertEquals(listOf("Globe Year in Review"), names(SortingOption.DefaultSortOption))
        // With filterArchived and no query, only issue 2101 is listed.
        val archived = repository.getIssuesFlowSortedBy(filterArchived, SortingOption.DefaultSortOption).first()
        assertEquals(listOf(2101), archived.map { it.issueId })
    }

    @Test
    fun `the library sync asks a signed-out user to sign in, and loads a signed-in user's library`() = runBlocking {
        val sync = LibrarySyncInteractor(userManager, loader)
        // Signed out, the sync emits only Completed.Success.
        assertEquals(listOf(ArchiveStatus.Completed.Success), sync.sync().toList())

        signInWithTwoIssues()
        // Signed in, the same interactor emits Loading, Idle and Synced, and it writes both
        // checked-out issues into the store.
        assertEquals(listOf(ArchiveStatus.Loading, ArchiveStatus.Idle, ArchiveStatus.Synced), sync.sync().toList())
        assertEquals(2, store.getIssues().size)
    }
}
