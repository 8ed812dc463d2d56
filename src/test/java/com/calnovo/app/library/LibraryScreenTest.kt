/*
 * Drives the Compose LibraryScreen inside a Robolectric activity whose view models are built by
 * hand from the StubBackend rule, an in-memory Room database and a CalnovoSdk proxy that records
 * its calls. host() installs the view-model factory, starts Host, sets the content and waits for
 * the sync message to go. click, press and pick act on semantics nodes and dialogs, and each one
 * ends with settle(), which advances the main looper and lays out every Compose window. Tests set
 * the proxy's fields (downloadAnswer, holdDownloads, bookmarks, issuesHaveBookmarks) to steer its
 * answers, and read readerCalls to see what was asked. Two tests restart the backend on edited
 * JSON data before signing in.
 */
package com.calnovo.app.library

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.Room
import analytics.Analytics
import app.bribetra.analytics.BribeTraAnalytics
import app.config.ResourceAppConfig
import app.model.Credentials
import app.reader.api.CalnovoSdk
import app.repository.SessionStore
import app.resources3.ResourceStringProvider
import com.calnovo.app.base.presentation.tutorial.TutorialAnalytics
import com.calnovo.app.base.presentation.tutorial.TutorialPreferences
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.data.LibraryItemsRepository
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor
import com.calnovo.app.library.domain.LibrarySyncInteractor
import com.calnovo.app.library.navigator.LibraryNavigator
import com.calnovo.app.library.presentation.components.LibraryScreen
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.data.repository.SavedArticlesRepositoryImpl
import com.calnovo.services.savedarticles.services.SavedArticlesService
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.LibraryIssueRepositoryImpl
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.services.StubBackend
import com.calnovo.services.service.EntitlementServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import com.calnovo.styles.CalnovoTheme
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.InvocationHandler
import java.net.URI
import stub.backend.BackendServer
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.runBlocking
import library.LibraryAnalytics
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import push.PushNotificationManager
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import user.UserManagerRepository

/** The library tab's screen over the backend stand-in, its view models built as the graph builds them. */
@Config(application = Application::class) // the test builds what it needs; the app's own start stays out of its way
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {

    /**
     * In Kotlin, JUnit only finds the rule when the annotation sits on the getter.
     */
    @get:Rule
    val backend = StubBackend()

    /** Hosts the screen; its view models come from the test's factory, as Hilt's would. */
    class Host : AppCompatActivity() {
        // Compose's viewModel() inside setContent uses this factory, so Host.factory must be set
        // before the activity is built; otherwise the lateinit read throws.
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = factory

        companion object {
            /**
             * The factory lives in the companion and each host() call replaces it, so a second
             * host in the same test gets a new factory and new view models.
             */
            lateinit var factory: ViewModelProvider.Factory
        }
    }

    private interface Checkouts {
        @POST("newsstand/v2/newsstands/{newsstand}/users/{user}/checkouts")
        suspend fun checkout(@Path("newsstand") newsstand: Int, @Path("user") user: Long, @Body body: Map<String, Int>): ResponseBody
    }

    private val database by lazy { Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build() }
    /**
     * Session held in memory: getSession returns the last saved credentials, or null after
     * clearSession; observeSession throws if anything observes the session.
     */
    private val session = object : SessionStore {
        var credentials: Credentials? = null
        override fun observeSession() = throw UnsupportedOperationException()
        override fun getSession() = credentials
        override suspend fun saveSession(credentials: Credentials) { this.credentials = credentials }
        override suspend fun clearSession() { credentials = null }
    }
    private val userManager by lazy { UserManagerRepository(backend.app.getSharedPreferences("library_screen", Context.MODE_PRIVATE), session) }

    /**
     * The reader: nothing on the device but [bookmarks]; downloads answer [downloadAnswer], or keep running
     * when [holdDownloads]. [readerCalls] records what it was asked, as "name(first argument)".
     */
    private var downloadAnswer: Throwable? = null
    private var holdDownloads = false
    private var bookmarks = listOf<StoryBookmark>()
    private var issuesHaveBookmarks = false
    private val readerCalls = mutableListOf<String>()
    /**
     * The handler records each call before it picks an answer, so a downloadIssue call that throws
     * is still listed in readerCalls.
     */
    private val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalnovoSdk::class.java), InvocationHandler { _, method, args ->
        readerCalls += "${method.name}(${args?.firstOrNull()})"
        when {
            // This check runs before the holdDownloads check, so a set downloadAnswer wins over
            // holding the download.
            method.name == "downloadIssue" && downloadAnswer != null -> throw downloadAnswer!!
            // A suspend method called through the proxy that returns COROUTINE_SUSPENDED tells its
            // caller it has suspended; nothing ever resumes it, so the download stays running.
            method.name == "downloadIssue" && holdDownloads -> COROUTINE_SUSPENDED
            method.name == "hasBookmarks" -> issuesHaveBookmarks
            method.name == "deleteIssues" -> true
            method.name == "getStoryBookmarks" -> bookmarks
            // Any other method that returns a List, or whose name starts with get, answers an
            // empty list; everything else answers Unit.
            method.returnType == List::class.java || method.name.startsWith("get") -> emptyList<Any>()
            else -> Unit
        }
    }) as CalnovoSdk

    /**
     * One repository serves both saved-articles interactors and the last test, which adds an entry
     * to it directly.
     */
    private val savedArticles by lazy {
        SavedArticlesRepositoryImpl(database, SavedArticlesService(backend.adapter, StubBackend.PROJECT),
            backend.app.getSharedPreferences("saved-articles", Context.MODE_PRIVATE))
    }

    /**
     * Whatever method is called, the configuration proxy answers DefaultSortOption.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LibraryConfigurationRepository::class.java)) { _, _, _ ->
        SortingOption.DefaultSortOption
    } as LibraryConfigurationRepository

    /**
     * One dispatcher backs every navigator. The renewal test attaches it to the screen so that
     * navigation can start activities.
     */
    private val dispatcher = NavigationDispatcher()

    @After
    fun close() = database.close()

    /**
     * Each call builds a new store, service, interactors and factory. The database, user manager,
     * reader proxy and saved-articles repository are shared across calls.
     */
    private fun host(): Host {
        val app = backend.app
        val store = LibraryIssueRepositoryImpl(database)
        val service = NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1)
        val connectivity = ConnectivityRepository(app)
        val loader = LibraryIssuesLoaderInteractor(LibraryIssuesSyncInteractor(service, store, userManager), store, reader, userManager)
        val issues = LibraryIssuesInteractor(loader, config, connectivity)
        val bookmarks = LibraryBookmarksInteractor(connectivity, reader)
        val dispatchers = CoroutineDispatchers()
        val publicationConfig = ResourceAppConfig(app, null)
        val navigation = dispatcher
        val events = EventManager()
        val sdk = CalnovoSdkInteractor(reader, EntitlementServiceImpl(backend.adapter, StubBackend.PROJECT, userManager), userManager,
            connectivity, publicationConfig, dispatchers, ResourceStringProvider(app.resources))
        // Maps each requested view-model class to its construction here; any other class fails
        // with an error naming it.
        Host.factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
                LibraryRootViewModel::class.java -> LibraryRootViewModel(app, publicationConfig, userManager, LibraryAnalytics(Analytics()))
                LibraryMagazinesViewModel::class.java -> LibraryMagazinesViewModel(
                    app, SavedStateHandle(), userManager, LibrarySyncInteractor(userManager, loader),
                    LibraryItemsRepository(issues, bookmarks, dispatchers), issues,
                    sdk,
                    ArchiveInteractor(service, store, userManager), bookmarks,
                    PushNotificationManager(app, app.resources, NotificationManagerCompat.from(app)),
                    LibraryAnalytics(Analytics()), BribeTraAnalytics(Analytics()), navigation(app, navigation),
                    LibraryNavigator(app, navigation), IssueNavigator(app, navigation), IssueListNavigator(app, navigation),
                    publicationConfig, TutorialPreferences(app.getSharedPreferences("tutorial", Context.MODE_PRIVATE)),
                    TutorialAnalytics(Analytics()), dispatchers,
                )
                LibraryArticlesViewModel::class.java -> LibraryArticlesViewModel(
                    app, LibrarySavedArticlesInteractor(savedArticles, publicationConfig, userManager, events), sdk,
                    SavedArticlesInteractor(app, savedArticles, userManager, publicationConfig, ArticleAnalytics(Analytics()), events, dispatchers),
                    connectivity, navigation(app, navigation), dispatchers,
                )
                else -> error("no view model $modelClass")
            } as T
        }
        // setup() creates, starts and resumes the activity before its theme and Compose content
        // are set.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setTheme(com.calnovo.app.R.style.Theme_Calnovo)
        activity.setContent {
            val root = androidx.lifecycle.viewmodel.compose.viewModel<LibraryRootViewModel>()
            val magazines = androidx.lifecycle.viewmodel.compose.viewModel<LibraryMagazinesViewModel>()
            CalnovoTheme { LibraryScreen(root, magazines, WindowSize.Compact) }
        }
        // The result is ignored: host() returns once some text shows and "Syncing library" is
        // gone, or after the last waiting round either way.
        activity.showsWithin { texts().isNotEmpty() && !texts().contains("Syncing library") }
        return activity
    }

    /**
     * Builds the HomeNavigator that both library view models take, over the shared dispatcher.
     */
    private fun navigation(app: Context, dispatcher: NavigationDispatcher) = navigation.HomeNavigator(app, dispatcher)

    /**
     * Unlike the plain repository test, this one sets the authentication after the checkouts. It
     * also returns the user id, which the saved-articles test uses.
     */
    private fun signInWithTwoIssues() = runBlocking {
        val userId = backend.signIn()
        session.saveSession(Credentials(userId, StubBackend.DEMO_EMAIL, "", ""))
        userManager.setCydenexId(StubBackend.NEWSSTAND_US)
        val checkouts = backend.adapter.retrofit().create(Checkouts::class.java)
        listOf(2101, 1150).forEach { checkouts.checkout(StubBackend.NEWSSTAND_US, userId, mapOf("issueId" to it)) }
        userManager.setUserAuthentication(UserAuthentication.USER)
        userId
    }

    /**
     * Moves the clock on too: Compose draws its frames on the choreographer's schedule. Each window's content
     * is laid out here as a frame would (a menu's popup can leave the window's own layout pass waiting).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle() = repeat(20) {
        // Each of the 20 rounds moves the main looper's clock on by 50 ms, running whatever falls
        // due. It then lays out every Compose root and sleeps 50 ms of real time, so work on other
        // threads can land before the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeRoots().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(50)
    }

    /** The Compose content of every window: menus open in popups of their own. */
    private fun composeRoots(): List<ViewRootForTest> {
        // Collects ViewRootForTest views from the view tree without descending into them, since
        // their content is read through semantics instead.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // WindowManagerGlobal's private mViews list holds the root view of every window, dialogs
        // and popups included, and it is read by reflection.
        return ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").flatMap(::roots)
    }

    private fun Host.nodes(): List<SemanticsNode> {
        // Walks the unmerged tree depth first, so text inside merged clickable elements still
        // shows up as its own node.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Lets the backend's answers come back until [shown] holds, for up to ten seconds. */
    private fun Host.showsWithin(shown: Host.() -> Boolean): Boolean {
        // The return inside the inline repeat leaves showsWithin at once. The condition is checked
        // before each settle and once more after the last one, so a condition that already holds
        // advances nothing.
        repeat(100) { if (shown()) return true; settle() }
        return shown()
    }

    /**
     * Flattens each node's Text list of AnnotatedStrings into plain strings.
     */
    private fun Host.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the element showing [label] as its text or description. */
    private fun Host.click(label: String) {
        // A node matches when one of its descriptions or texts equals the label exactly; the first
        // match in tree order wins.
        val node = nodes().firstOrNull { node ->
            (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).contains(label)
        } ?: error("no \"$label\" on the screen: ${texts()}")
        var clickable: SemanticsNode? = node
        // Text usually sits inside a clickable parent, so the search climbs to the nearest
        // ancestor that has an OnClick action. If no ancestor has one, the !! below throws.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        // Invokes the click action directly, with no touch event.
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Presses the [which] button of the dialog showing now. */
    private fun Host.press(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    /**
     * Picks [item] from the magazines page's list menu. While a menu is open, Compose asks for a frame on every
     * frame; unpaused, Robolectric's choreographer runs each at once and the looper never idles.
     */
    private fun Host.pick(item: String) {
        // The choreographer is paused while the menu is open; settle() inside click still moves
        // the looper on and lays out the popup's window.
        ShadowChoreographer.setPaused(true)
        // The menu opens from the first text that starts with that prefix.
        click(texts().first { it.startsWith("Mylibraryv2 magazines") })
        click(item)
        ShadowChoreographer.setPaused(false)
        settle()
    }

    /**
     * Counts the nodes whose content descriptions include the given one exactly.
     */
    private fun Host.count(description: String) =
        nodes().count { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun `signed out the tab asks to sign in, and signing in fills it with the user's issues`() {
        // The first host is signed out. The second, built after sign-in, gets a new activity and
        // new view models.
        val screen = host()
        assertTrue(screen.texts().contains("Create account"))

        signInWithTwoIssues()
        val signedIn = host()

        assertTrue(signedIn.texts().toString(), signedIn.showsWithin { texts().containsAll(listOf("Globe Year in Review", "Horizons September")) })
        assertFalse(signedIn.texts().contains("Create account"))
    }

    @Test
    fun `a download refused over mobile data shows its dialog, whose cancel cancels it`() {
        signInWithTwoIssues()
        val screen = host()
        // The error is set only after host() has synced, so it affects the download started by the
        // click below.
        downloadAnswer = CalnovoErrorType.MobileDataDownloadNotAllowed()

        // The first Download button belongs to issue 1150, as the recorded cancelDownload(1150)
        // shows.
        screen.click("Download button")
        // The dialog fragment is found by its tag, and its negative button is pressed on the
        // AlertDialog inside it.
        val dialog = screen.supportFragmentManager.findFragmentByTag("ForbiddenDownloadDialogFragment") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()

        assertTrue(readerCalls.toString(), "cancelDownload(1150)" in readerCalls)
    }

    /** Restarts the backend stand-in on its data as [change] leaves it. */
    private fun restartBackend(change: (JsonObject) -> Unit) {
        // Reads stubs/backend/data.json from the working directory; change edits the parsed object
        // in place before it is written out.
        val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject.also(change)
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        backend.server.stop()
        // The new server listens on the port from the zenith_host property, so the adapter's base
        // URL reaches it.
        backend.server = BackendServer(file).apply { start(URI(System.getProperty("zenith_host")).port) }
    }

    @Test
    fun `an issue the publisher took down leaves the library with a notice`() {
        // Sets status 0 on issue 2101 (Horizons September) before sign-in, so both the checkout
        // and the first sync run against the edited data.
        restartBackend { data -> data.getAsJsonArray("issues").map { it.asJsonObject }.first { it["id"].asInt == 2101 }.addProperty("status", 0) }
        signInWithTwoIssues()
        val screen = host()

        assertTrue(screen.showsWithin { texts().contains("Globe Year in Review") })
        assertFalse(screen.texts().contains("Horizons September"))
        // Robolectric's NotificationManager shadow lists every notification posted; the test reads
        // the text of each one.
        val notices = shadowOf(backend.app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Horizons September is no longer available"), notices.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }

    @Test
    fun `an expired checkout asks for renewal, which opens the issue's page`() {
        // With checkoutDays set to 0 before sign-in, the checkout the test makes counts as expired
        // when its issue is tapped.
        restartBackend { it.getAsJsonObject("settings").addProperty("checkoutDays", 0) }
        signInWithTwoIssues()
        val screen = host()
        // Once attached, the dispatcher lets the navigator start MagazineProfileActivity, which
        // the shadow records as the next started activity.
        dispatcher.attach(screen)

        screen.click("Globe Year in Review")
        screen.press(AlertDialog.BUTTON_POSITIVE)

        assertEquals(MagazineProfileActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun `a running download is cancelled from its card`() {
        signInWithTwoIssues()
        val screen = host()
        // Set after host(), so the sync is unaffected. The download the click starts suspends for
        // good, and the card stays in its downloading state, where the cancel element shows.
        holdDownloads = true

        screen.click("Download button")
        screen.click("Download using data popup cancel")

        assertTrue(readerCalls.toString(), "cancelDownload(1150)" in readerCalls)
    }

    @Test
    fun `the search narrows the issues to those whose name or publication holds the query`() {
        signInWithTwoIssues()
        val screen = host()

        screen.click("Search")
        // The search field is the first node that accepts SetText; its action is invoked directly
        // with the query.
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("horizons"))
        settle()

        assertTrue(screen.texts().contains("Horizons September"))
        assertFalse(screen.texts().contains("Globe Year in Review"))
    }

    @Test
    fun `a downloaded issue deleted from the edit mode is remote again once confirmed, and one with bookmarks asks about them`() {
        signInWithTwoIssues()
        val screen = host()
        screen.click("Download button")
        // After 1150's download, one Download button remains, the one belonging to the other
        // issue.
        assertEquals(1, screen.count("Download button"))

        screen.click("Edit")
        screen.click("Globe Year in Review")
        screen.click("Delete")
        // Until the dialog is confirmed, the reader is never asked to delete.
        assertTrue(readerCalls.none { it.startsWith("deleteIssues") })
        screen.press(AlertDialog.BUTTON_POSITIVE)

        assertTrue(readerCalls.toString(), "deleteIssues([1150])" in readerCalls)
        // Once 1150 is deleted, both issues show a Download button again.
        assertEquals(2, screen.count("Download button"))
        assertTrue(screen.texts().contains("My library issue single deletion success"))

        // With bookmarks in the issue, the dialog asks whether to keep them.
        issuesHaveBookmarks = true
        // Downloads and deletes 1150 a second time. Keeping the bookmarks still deletes the issue,
        // so deleteIssues([1150]) is recorded twice.
        screen.click("Download button")
        screen.click("Edit")
        screen.click("Globe Year in Review")
        screen.click("Delete")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Keep bookmarks", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        screen.press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(2, readerCalls.count { it == "deleteIssues([1150])" })
    }

    @Test
    fun `an issue archived from the edit mode leaves the magazines list and comes back unarchived`() {
        signInWithTwoIssues()
        val screen = host()

        screen.click("Edit")
        screen.click("Horizons September")
        // Archives the selected issue straight from edit mode, with no dialog pressed.
        screen.click("My library issue archive")

        assertFalse(screen.texts().contains("Horizons September"))
        assertTrue(screen.texts().contains("Globe Year in Review"))

        // Unarchived from the archived list, it is back among the magazines.
        screen.pick("Mylibraryv2 magazines archived")
        screen.click("Edit")
        screen.click("Horizons September")
        screen.click("My library issue unarchive")
        // After unarchiving, the issue leaves the archived list before the magazines list is
        // picked again.
        assertFalse(screen.texts().contains("Horizons September"))
        screen.pick("Mylibraryv2 magazines magazines")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Horizons September", "Globe Year in Review")))
    }

    @Test
    fun `the bookmarks list opens a bookmark in the reader and removes one`() {
        signInWithTwoIssues()
        bookmarks = listOf(StoryBookmark(1, 100, 1150, 42, "Best pictures", null, "Daily Globe Weekly", "Globe Year in Review",
            null, 0L, 0L, 0L, false, null, "f1"))
        val screen = host()

        screen.pick("Mylibraryv2 magazines bookmarks")
        assertTrue(screen.texts().contains("Best pictures"))
        screen.click("Best pictures")
        assertTrue(readerCalls.toString(), "openStoryById(1150)" in readerCalls)

        screen.click("Edit")
        screen.click("Best pictures")
        screen.click("Delete")
        screen.press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(screen.texts().contains("Best pictures"))
    }

    @Test
    fun `the saved articles tab lists the saved articles and removes one`() {
        val userId = signInWithTwoIssues()
        // Adds the entry to the shared repository for the signed-in user before the screen is
        // built, so the first load lists it.
        runBlocking { savedArticles.addEntry(userId, "globe-review-photos", UUID.randomUUID()) }
        val screen = host()

        screen.click("Mylibraryv2 tab articles")
        assertTrue(screen.texts().contains("The year in photos"))

        // Clicks the first node labelled Delete; with one saved article listed, it removes that
        // one.
        screen.click("Delete")
        assertFalse(screen.texts().contains("The year in photos"))
    }
}
