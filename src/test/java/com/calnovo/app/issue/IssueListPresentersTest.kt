/*
 * Drives CategoryIssueListPresenter and CampaignIssueListPresenter directly, with a recording view
 * and services and repositories built on the StubBackend rule and an in-memory Room database. Each
 * test saves a locale's newsstand account and initializes a presenter. It then calls loadIssues
 * and takes the result from a blocking queue, because the loads finish on IO dispatchers while the
 * test thread waits. The campaign test then changes the filter and takes the next result the same
 * way.
 */
package com.calnovo.app.issue

import android.content.Context
import androidx.room.Room
import analytics.Analytics
import app.analytics.storefront.StorefrontTracker
import app.resources3.ResourceStringProvider
import category.CategoryAnalytics
import categorylist.CategoryIssueListPresenter
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.domain.model.FilterValue
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.data.repository.UserRepositoryImpl
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import connectivity.ConnectivityServiceConnection
import filter.FilterIssuesAnalytics
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.HomeNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserManagerRepository

/** The category and campaign lists, as their screens drive them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class IssueListPresentersTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * Lazy, so it is built on first use inside a test, once the rule is active, rather than when
     * the class is constructed. Main-thread queries are allowed because the repositories are
     * called from the test thread.
     */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build()
    }
    private val service by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }
    private val newsstands by lazy { NewsstandsRepositoryImpl(database, service) }
    private val dispatcher = NavigationDispatcher()
    /**
     * The first dispatcher is Unconfined, so work given to it runs at once on the thread that
     * starts or resumes it, without a main looper the test would have to idle.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.IO)

    /** What the presenter showed, one entry per page, empty list or error. */
    private val shown = LinkedBlockingQueue<Any>()
    /**
     * Loading calls are ignored, so each queued entry is a page of issues, "empty" or "error".
     */
    private val view = object : IssueListContract {
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showIssues(issues: List<IssueView>) { shown.put(issues) }
        override fun showEmptyView() { shown.put("empty") }
        // The noConnection flag is dropped, so both kinds of error read the same in the queue.
        override fun showErrorView(noConnection: Boolean) { shown.put("error") }
    }

    @After
    fun close() = database.close()

    /**
     * The locale string goes straight to findAccountByCountry: en_US for the category test, de_DE
     * for the campaign test.
     */
    private fun chooseNewsstand(locale: String) = runBlocking { newsstands.saveAccount(newsstands.findAccountByCountry(locale)) }

    /**
     * poll returns null after 20 seconds, so a presenter that never shows anything fails the cast
     * or the comparison instead of hanging the test.
     */
    private fun next() = shown.poll(20, TimeUnit.SECONDS)

    @Test
    fun `a category lists its publications with their latest issues`() {
        chooseNewsstand("en_US")
        val userManager = UserManagerRepository(backend.app.getSharedPreferences("user", Context.MODE_PRIVATE), UserRepositoryImpl(database))
        val presenter = CategoryIssueListPresenter(
            view, CategoryIssueListInteractor(service, newsstands, YuspRepositoryImpl(userManager, backend.device)),
            IssueNavigator(backend.app, dispatcher), backend.app, HomeNavigator(backend.app, dispatcher),
            ConnectivityServiceConnection(), FilterIssuesAnalytics(Analytics()), ResourceStringProvider(backend.app.resources),
            CategoryAnalytics(Analytics()), dispatchers, StorefrontTracker(Analytics())
        )
        presenter.initialize("12", null, "Travel", "Categories")

        presenter.loadIssues()

        @Suppress("UNCHECKED_CAST")
        val issues = next() as List<IssueView>
        // Exactly one publication is expected, paired with the name of its latest issue.
        assertEquals(listOf(300 to "Open Roads Autumn"), issues.map { it.publicationId to it.issueName })
    }

    @Test
    fun `a campaign narrowed to a category the newsstand lacks shows the empty view`() {
        chooseNewsstand("de_DE")
        val presenter = CampaignIssueListPresenter(
            view, FilterableIssueListInteractor(service, newsstands), backend.app, IssueNavigator(backend.app, dispatcher),
            HomeNavigator(backend.app, dispatcher), ConnectivityServiceConnection(), FilterIssuesAnalytics(Analytics()),
            ResourceStringProvider(backend.app.resources), dispatchers, StorefrontTracker(Analytics())
        )
        presenter.initialize("AUTUMN24", null, "Autumn reading list", "Shop")
        presenter.loadIssues()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(100, 200), (next() as List<IssueView>).map { it.publicationId }.sorted())

        // The first page has already been taken from the queue, so the next entry is whatever the
        // filter change shows. With the category the de_DE newsstand lacks, that should be
        // "empty".
        presenter.onFilterChanged(listOf(FilterOption(FilterType.Category, FilterValue("12", "Travel"))))

        assertEquals("empty", next())
    }
}
