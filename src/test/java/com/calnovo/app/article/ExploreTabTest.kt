/*
 * Drives Home's explore and search tabs through Robolectric against the StubBackend rule, finding
 * views by their visible text and clicking them. openHome first stores the US newsstand as the
 * chosen account in the app's Room database, then launches Home on a tab and lets it settle.
 * settleUntil alternates main-looper idling with real sleeps until a condition holds, while texts
 * and clickable search the view tree for visible text. Every launched controller is recorded and
 * torn down after each test, and moreArticles swaps the backend server for one with extra data.
 */
package com.calnovo.app.article

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.resources.StringIds
import app.resources.ViewIds
import app.resources2.IdRes
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.profile.account.main.presentation.AccountFragment
import com.calnovo.app.profile.account.main.presentation.AccountViewModel
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendServer
import java.io.File
import java.net.URI
import java.time.Duration

/** The explore and search tabs of Home, as a new user meets them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * Holds each launched activity controller, from openHome and from the account screen alike, so
     * that endScreens can pause, stop and destroy all of them after every test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun endScreens() = screens.forEach { it.pause().stop().destroy() }

    @Test
    fun `the explore tab shows the newest articles and a tapped one opens in the article reader`() {
        val home = openHome(ViewIds.menu_explore)
        // settleUntil gives up silently after its rounds, so the assertion after it is what fails
        // when the text never appears.
        settleUntil { "The year in photos" in texts(home.window.decorView) }
        assertTrue("The year in photos" in texts(home.window.decorView))

        articleCard(home, "The year in photos").performClick()
        // peekNextStartedActivity does not consume the recorded start, which leaves it for
        // nextStartedActivity on the next line, which does consume it.
        settleUntil { shadowOf(backend.app).peekNextStartedActivity() != null }
        assertEquals("com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity", shadowOf(backend.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun `saving an article signed out sends to sign in`() {
        val home = openHome(ViewIds.menu_explore)
        settleUntil { "The year in photos" in texts(home.window.decorView) }
        val card = articleCard(home, "The year in photos")
        // There is no settling before the check, so the sign-in screen has to be started within
        // the click itself.
        card.findViewById<View>(ViewIds.story_saved_text)!!.performClick()
        assertEquals("com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity", shadowOf(backend.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun `a search shows the matching stories and is kept as a recent search until sign-out`() {
        val home = openHome(ViewIds.menu_search)
        search(home, "light")
        settleUntil { "Life in the deep sea" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "Life in the deep sea" in texts(home.window.decorView))

        // A second Home instance is opened, so the suggestion must come from kept recent searches
        // rather than from the first screen's state; "li" is a prefix of "light".
        val again = openHome(ViewIds.menu_search).findViewById<SearchView>(IdRes.top_searchview)!!
        again.setQuery("li", false)
        val suggestions = again.suggestionsAdapter.cursor
        assertEquals(1, suggestions.count)
        // The suggestion's text is read from cursor column 1.
        assertTrue(suggestions.moveToFirst() && suggestions.getString(1) == "light")

        // Signing out from the account screen clears them.
        val account = Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileActivity.getCallingIntent(backend.app, StringIds.profile_account, NavigationListScreen.ACCOUNT)).also { screens += it }.setup().get()
        // Asking ViewModelProvider with the fragment as owner returns the model already stored for
        // that fragment.
        val model = ViewModelProvider(account.supportFragmentManager.fragments.first { it is AccountFragment })[AccountViewModel::class.java]
        model.onSignOutClick()
        model.onSignOutConfirmationClick()
        // Waits for the sign-out to finish before the suggestions are checked again.
        settleUntil { !model.isLoading }
        again.setQuery("", false)
        // An empty query that lists no suggestions shows that the kept searches were cleared.
        assertEquals(0, again.suggestionsAdapter.cursor.count)
    }

    @Test
    fun `search results load their next page of stories as they scroll`() {
        // Runs before openHome, so Home's first requests already reach the server that holds the
        // added articles.
        moreArticles()
        val home = openHome(ViewIds.menu_search)
        search(home, "quartz")
        settleUntil { "Quartz note 0" in texts(home.window.decorView) }
        var list = clickable(home.window.decorView, "Quartz note 0") as View
        // Climbs from the clicked card up to the list; if no RecyclerView is found, the cast of
        // the decor view's parent fails.
        while (list !is RecyclerView) list = list.parent as View
        // The heading reads 100 after the first page; with 120 quartz articles, only a second page
        // brings it to 120.
        assertTrue("Search results stories (100)" in texts(home.window.decorView))

        // Scrolling far past the end brings the last item into view, which is what loads the next
        // page.
        list.scrollBy(0, 1_000_000)
        settleUntil { "Search results stories (120)" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "Search results stories (120)" in texts(home.window.decorView))
    }

    @Test
    fun `a search without results shows the empty view`() {
        val home = openHome(ViewIds.menu_search)
        search(home, "zeppelin")
        // The query is expected to match nothing, so the empty view with its title shows.
        settleUntil { "No results found title" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "No results found title" in texts(home.window.decorView))
    }

    @Test
    fun `a category of the search tab opens its issue list`() {
        val home = openHome(ViewIds.menu_search)
        settleUntil { "Science" in texts(home.window.decorView) }
        clickable(home.window.decorView, "Science")!!.performClick()
        // The start may be recorded on the activity or on the application, depending on the
        // context that launched it, so both are checked.
        val list = shadowOf(home).nextStartedActivity ?: shadowOf(backend.app).nextStartedActivity
        assertEquals("com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity", list?.component?.className)
        // The category's identifier travels as a String extra.
        assertEquals("11", list!!.getStringExtra("ISSUE_LIST_IDENTIFIER"))
    }

    /** Restarts the backend stand-in with 120 more articles about quartz, older than its own, in the US newsstand. */
    private fun moreArticles() {
        // The path is relative to the test's working directory.
        val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
        val articles = data.getAsJsonArray("articles")
        // The first article is the template; deepCopy leaves it unchanged while each copy's fields
        // are overwritten.
        val model = articles[0].asJsonObject
        repeat(120) { i ->
            articles.add(model.deepCopy().apply {
                // This gives ids 9000 to 9119 and story ids quartz-0 to quartz-119, one for each
                // copy.
                addProperty("id", 9000 + i)
                addProperty("uniqueStoryId", "quartz-$i")
                addProperty("title", "Quartz note $i")
                addProperty("date", "2001-01-01T00:00:00")
            })
        }
        // The temporary file is removed when the JVM exits.
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The old server is stopped first so that the new one can bind the same port, taken from
        // the host URL in the zenith_host system property. Clients built for that host therefore
        // reach the new server.
        backend.server.stop()
        backend.server = BackendServer(file).apply { start(URI(System.getProperty("zenith_host")).port) }
    }

    /** Home on [tab], once the start has chosen the device country's newsstand (as the splash does). */
    private fun openHome(tab: Int): Activity {
        // The database is opened only to seed the choice, and it is closed before Home starts and
        // opens its own.
        val database = Room.databaseBuilder(backend.app, AppDatabase::class.java, "calnovo_app.db").build()
        runBlocking {
            val newsstands = NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            // The account found for "US" is saved as the chosen newsstand before any screen reads
            // it.
            newsstands.saveAccount(newsstands.findAccountByCountry("US"))
        }
        database.close()
        // settleUntil { false } never ends early. It runs 30 rounds of 100 ms looper idling plus a
        // 100 ms sleep, about 3 s of each, so Home's first loads can arrive.
        return Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getCallingIntent(backend.app, tab))
            .also { screens += it }.setup().get().also { settleUntil { false } }
    }

    /**
     * Passing submit as true runs the search as a keyboard submit would.
     */
    private fun search(home: Activity, query: String) =
        home.findViewById<SearchView>(IdRes.top_searchview)!!.setQuery(query, true)

    /** The list item that shows [title]. */
    private fun articleCard(home: Activity, title: String): View {
        // The clickable card must be a direct child of the RecyclerView, or the cast fails; first
        // throws if no child shows the title.
        val list = clickable(home.window.decorView, title)!!.parent as RecyclerView
        return list.getChildAt((0 until list.childCount).first { title in texts(list.getChildAt(it)) })
    }

    /** The innermost clicked view that shows [text]. */
    private fun clickable(view: View, text: String): View? =
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it), text) } }
            ?: view.takeIf { it.hasOnClickListeners() && text in texts(it) }

    /**
     * repeat is inline, so the return leaves settleUntil at once. Each round advances the main
     * looper by 100 ms and sleeps 100 ms of real time for work on other threads, for at most 30
     * rounds.
     */
    private fun settleUntil(done: () -> Boolean) = repeat(30) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /**
     * A view that is not VISIBLE adds no text, and neither does anything under it, so hidden views
     * never match. Any TextView, editable or not, gives only its own text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
