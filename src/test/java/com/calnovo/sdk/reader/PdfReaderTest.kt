/*
 * Tests the PDF reader screen through the public SDK: each test downloads an issue the way the app
 * does, opens the reader and checks its view model and shown texts. The app field initializes
 * CalnovoPro the first time it is read, and downloaded reads it before any SDK call. open launches
 * the activity, records it in shown, and waits until every page is a PDF item with a measured
 * viewport. settle is the single wait loop: it advances the main looper, lays out the shown
 * activity's Compose roots, and polls a condition until it holds or 100 rounds pass.
 */
package com.calnovo.sdk.reader

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.IntSize
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.reader.api.CalnovoSdkImpl
import app.reader.model.PageItem
import com.calnovo.app.CalnovoApplication
import com.calnovo.auth.AuthScreen
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.data.api.zenithHost
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity
import com.calnovo.sdk.reader.presentation.PdfReaderActivity
import com.calnovo.services.StubBackend
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.service.CommerceServiceImpl
import java.time.Duration
import kotlinx.coroutines.runBlocking
import logging.ReaderLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class PdfReaderTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * Lazy, so CalnovoPro.initialize runs once, on first access, inside the running test.
     */
    private val app by lazy {
        ApplicationProvider.getApplicationContext<CalnovoApplication>().also {
            // As the app's reader host does at the start, once the backend stand-in's address is known.
            CalnovoPro.initialize(
                it,
                CalnovoApiConfiguration("client", "secret", 1, 1, StubBackend.PROJECT, it.zenithHost()),
                CalnovoConfiguration.Builder(it).enablePdfMode(true).enableTextMode(true).build(),
                ReaderLogger()
            )
        }
    }

    /**
     * Created eagerly, but every call on it comes after downloaded has read app and so initialized
     * CalnovoPro.
     */
    private val sdk = CalnovoSdkImpl()

    @Test
    fun `a downloaded issue shows its pages, turns them and reopens at the last page read`() {
        // Must run before open: the reader is opened only after the issue is stored as DOWNLOADED.
        downloaded(ISSUE)
        val reader = open { sdk.openReader(ISSUE) }
        // The texts themselves are the failure message, so a mismatch shows what the screen did
        // contain.
        assertTrue(reader.texts().toString(), reader.texts().containsAll(listOf("Globe Year in Review", "Bookmark", "Contents")))
        val state = reader.activity.viewModel.readerState!!
        // The issue has two pages, and a first open starts on page 0.
        assertEquals(listOf(2, 0), listOf(state.pageCount, state.currentPage))

        // Turning to page 1 must be saved as the last read position before a new reader is opened.
        reader.activity.viewModel.onThumbnailClick(1)
        settle { info().lastReadPosition == 1 }

        // A fresh reader opens at the saved page 1.
        assertEquals(1, open { sdk.openReader(ISSUE) }.activity.viewModel.readerState!!.currentPage)
    }

    @Test
    fun `a bookmarked page is listed, the list opens it, and a second tap removes it`() {
        downloaded(ISSUE)
        val reader = open { sdk.openReader(ISSUE) }
        // Waits for the turn to finish before restoring the bars and tapping Bookmark, so the
        // bookmark is taken on page 1.
        reader.activity.viewModel.onThumbnailClick(1)
        settle { reader.activity.viewModel.readerState!!.currentPage == 1 }
        // Turning hid the bars: a tap on the page brings them back.
        reader.activity.viewModel.onClick(null)
        reader.settle()
        reader.tap("Bookmark")
        // Exactly one bookmark exists, pointing at this issue's page 1.
        val bookmark = runBlocking { sdk.getPdfBookmarks() }.single()
        assertEquals(listOf(ISSUE, 1), listOf(bookmark.issueId, bookmark.pdfIndex))
        // Moves the last read position back to 0, so reopening at page 1 below can only come from
        // the bookmark.
        reader.activity.viewModel.onThumbnailClick(0)
        settle { info().lastReadPosition == 0 }

        // Opening by page must land on the bookmarked page and show it as bookmarked; tapping
        // Bookmark again removes it from the list.
        val fromList = open { sdk.openPdfByPage(bookmark.issueId, bookmark.pdfIndex) }
        assertEquals(1, fromList.activity.viewModel.readerState!!.currentPage)
        assertTrue(fromList.activity.viewModel.currentPageBookmarked)
        fromList.tap("Bookmark")
        assertEquals(emptyList<Any>(), runBlocking { sdk.getPdfBookmarks() })
    }

    @Test
    fun `the table of contents turns to a story's page and the help shows how to navigate`() {
        downloaded(ISSUE)
        val reader = open { sdk.openReader(ISSUE) }
        reader.activity.viewModel.onThumbnailClick(1)
        settle { reader.activity.viewModel.readerState!!.currentPage == 1 }
        // Opens the table of contents; the single RecyclerView in the window is its story list,
        // and the test waits until the list has bound rows.
        reader.activity.viewModel.openToc()
        val stories = views(reader.activity.window.decorView).filterIsInstance<RecyclerView>().single()
        settle { stories.childCount > 0 }
        stories.getChildAt(0).performClick()
        // The issue's one story starts on its first page.
        settle { reader.activity.viewModel.readerState!!.currentPage == 0 }
        // Choosing a story also closes the contents drawer.
        assertEquals(DrawerValue.Closed, reader.activity.viewModel.drawerTocState.value)

        // The help screen is started as a new activity, taken from the application's
        // started-activity queue.
        reader.activity.viewModel.navigateToHowToNavigate()
        val help = AuthScreen(HowToNavigateActivity::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(help.texts().toString(), help.texts().containsAll(listOf("Tap", "Swipe")))
    }

    @Test
    @Config(qualifiers = "land")
    fun `in landscape the cover stands alone and the pages after it show side by side`() {
        // A three-page issue, bought: the store's answer is paid only here, in the tests.
        val userId = backend.signIn()
        runBlocking {
            // Places an order for the three-page issue through the commerce service so this user
            // may download it.
            CommerceServiceImpl(backend.adapter, StubBackend.PROJECT, 1).placeOrder(OrderRequestDto(
                userId, StubBackend.NEWSSTAND_US, 901101, 3.99, "USD", "2024-10-20T10:00:00",
                GooglePurchase("sku_901101", "play-token-901101", "2024-10-20 10:00:00", "com.calnovo.app"),
            ))
        }
        downloaded(BOUGHT)
        // Turns on thumbnail navigation, whose labels "1" and "Pages 2-3" are checked below.
        sdk.showThumbnailNavigation(true)
        val reader = open { sdk.openReader(BOUGHT) }
        // In landscape, three pages count as two reader pages: the cover alone, then pages 2 and 3
        // together.
        assertEquals(2, reader.activity.viewModel.readerState!!.pageCount)
        assertTrue(reader.texts().toString(), reader.texts().containsAll(listOf("1", "Pages 2-3")))
        // Upright, the reader shows one page at a time.
        RuntimeEnvironment.setQualifiers("+port")
        // After switching to portrait, a newly opened reader counts one page per PDF page, so 3.
        assertEquals(3, open { sdk.openReader(BOUGHT) }.activity.viewModel.readerState!!.pageCount)
    }

    /** Signs in and downloads the issue as the app does: the backend says what to fetch, the download service fetches it. */
    private fun downloaded(issueId: Int) {
        // On Wi-Fi: the reader's default keeps downloads off mobile data.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Signs the SDK in as the user the stub backend just signed in.
        CalnovoPro.sdk().auth.signIn(backend.signIn())
        // Queues the download and sends the intent for DownloaderService. Robolectric does not
        // start services itself, so the next line builds the service from that intent and runs its
        // start command.
        runBlocking { sdk.downloadIssue(issueId) }
        Robolectric.buildService(DownloaderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // An exception from the issue lookup counts as not done yet, so polling continues.
        settle { runCatching { info(issueId).downloadStatus == DownloadStatus.DOWNLOADED.ordinal }.getOrDefault(false) }
    }

    /**
     * Defaults to the two-page issue most tests use.
     */
    private fun info(issueId: Int = ISSUE) = runBlocking { sdk.getIssueInformation(issueId) }

    /** The reader [start] opens, once it shows every page on the screen. */
    private fun open(start: suspend () -> Unit): AuthScreen<PdfReaderActivity> {
        // start only launches the activity; the started intent is then taken from the application
        // and wrapped as a screen.
        runBlocking { start() }
        val reader = AuthScreen(PdfReaderActivity::class.java, shadowOf(app).nextStartedActivity)
        // Set before waiting so settle lays out this activity's Compose content.
        shown = reader.activity
        // Ready means the viewport has a size and every page item is a PdfFile.
        settle { reader.activity.viewModel.readerState?.run { viewportSize != IntSize.Zero && pages.all { it is PageItem.PdfFile } } == true }
        return reader
    }

    /**
     * Lists the view and all its descendants, depth first and parent before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The reader in front: Robolectric draws no frames, so its Compose content is laid out here as a frame would. */
    private var shown: Activity? = null

    /**
     * Each of the 100 rounds advances the main looper by 50 ms of virtual time, lays out the shown
     * Compose roots, checks done, and then sleeps 50 ms of real time for work off the main thread.
     * If done never holds, the wait fails with "timed out".
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown?.let { views(it.window.decorView).filterIsInstance<ViewRootForTest>().forEach { root -> root.measureAndLayoutForTest() } }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * ISSUE can be downloaded after sign-in alone, while BOUGHT is used only after the landscape
     * test orders it.
     */
    private companion object {
        const val ISSUE = 1150
        const val BOUGHT = 1101
    }
}
