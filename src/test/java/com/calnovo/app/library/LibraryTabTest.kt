/*
 * Drives the library tab of HomeActivity under Robolectric against StubBackend. signedInHome
 * builds the starting state in a fixed order: it stores the newsstand id, reports Wi-Fi, signs in
 * on the backend and checks out the given issues, then logs in through ZenithAuthActivity and
 * opens Home on menu_read. It returns only once TITLE is on screen, so the checkouts must happen
 * before Home loads. The first test starts DownloaderService with the intent the app sent, waits
 * for the SDK to report the issue as downloaded and expects the PDF reader to start. The second
 * test changes the sort order and follows one publication onto its own screen.
 */
package com.calnovo.app.library

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.reader.api.CalnovoSdkImpl
import app.resources.ViewIds
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.R
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.app.library.presentation.view.custom.SortDialogFragment
import com.calnovo.auth.AuthScreen
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.sdk.reader.presentation.PdfReaderActivity
import com.calnovo.services.StubBackend
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The library tab as the app joins it: Home's tab over the graph, the reader the application started. */
@RunWith(RobolectricTestRunner::class)
class LibraryTabTest {

    /**
     * JUnit applies this rule around each test, and the tests use its signIn, adapter and
     * constants.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * A Retrofit interface built from the backend adapter's Retrofit; each call posts one issueId
     * for the user in the newsstand, which gives the user an owned issue.
     */
    private interface Checkouts {
        @POST("newsstand/v2/newsstands/{newsstand}/users/{user}/checkouts")
        suspend fun checkout(@Path("newsstand") newsstand: Int, @Path("user") user: Long, @Body body: Map<String, Int>): ResponseBody
    }

    /** A new user on Wi-Fi who owns [issues] signs in through the app's login screen; Home opens on the library tab. */
    private fun signedInHome(vararg issues: Int): AuthScreen<HomeActivity> {
        // packageName + "_preferences" is the file that PreferenceManager's default preferences
        // use. commit() writes synchronously, so cydenex_id is set to NEWSSTAND_US before any
        // screen reads it.
        val app = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).commit()
        // On Wi-Fi: downloads stay off mobile data by default.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // runBlocking is needed because checkout suspends. There is one checkout per vararg value,
        // so with no issues the library starts empty.
        runBlocking {
            val userId = backend.signIn()
            issues.forEach { backend.adapter.retrofit().create(Checkouts::class.java).checkout(StubBackend.NEWSSTAND_US, userId, mapOf("issueId" to it)) }
        }
        // settle waits on the given condition; the login screen finishing marks that the sign-in
        // with the demo email and password went through.
        AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newLoginIntent(app, "test", StubBackend.DEMO_EMAIL)).apply {
            type(1, StubBackend.DEMO_PASSWORD)
            tap(app.getString(R.string.sign_in_button))
            settle { activity.isFinishing }
        }
        // Home opens directly on its read tab, and the caller only gets it once TITLE is listed,
        // so every test starts from a loaded library.
        return AuthScreen(HomeActivity::class.java, HomeActivity.getCallingIntent(app, ViewIds.menu_read)).apply {
            settle { TITLE in texts() }
        }
    }

    @Test
    fun `a signed-in user's issue downloads from the library tab and opens in the reader`() {
        val home = signedInHome(ISSUE)
        val app = home.activity.application
        assertTrue(home.texts().toString(), TITLE in home.texts())
        // Tapping the download button only asks Android to start DownloaderService; Robolectric
        // does not run the service by itself.
        home.tap("Download button")
        // The download service as Android starts it, with the last intent the app sent it (the download).
        Robolectric.buildService(DownloaderService::class.java, generateSequence { shadowOf(app).nextStartedService }.last())
            .create().startCommand(0, 1)
        // Before a record for ISSUE exists, getIssueInformation may throw; runCatching turns that
        // into false so the wait continues. downloadStatus is compared with the enum's ordinal.
        home.settle {
            runCatching { runBlocking { CalnovoSdkImpl().getIssueInformation(ISSUE) }.downloadStatus == DownloadStatus.DOWNLOADED.ordinal }.getOrDefault(false)
        }
        home.tap(TITLE)
        // peek leaves the queued start in place, so the assertion below still receives it.
        home.settle { shadowOf(app).peekNextStartedActivity() != null }

        // The ?. chain makes a missing start show up as a failed comparison with null instead of a
        // NullPointerException.
        assertEquals(PdfReaderActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun `sorted by publication, one publication's issues open on their own screen`() {
        // Two issues are owned, so grouping by publication has more than one item to sort.
        val home = signedInHome(ISSUE, 2101)

        home.tap("Sort")
        // The sort sheet is looked up by its tag; !! fails the test if tapping Sort did not show
        // it.
        val sheet = home.activity.supportFragmentManager.findFragmentByTag(SortDialogFragment.TAG)!!
        sheet.requireView().findViewById<View>(ViewIds.alphabetical_sort_type)!!.performClick()
        home.settle { "1 My lib issues count" in home.texts() }
        // This taps the publication's group row, which holds one issue in this setup according to
        // the count label awaited above.
        home.tap("Daily Globe Weekly")
        home.settle { shadowOf(home.activity).peekNextStartedActivity() != null }
        val started = shadowOf(home.activity).nextStartedActivity
        assertEquals(PublicationLibraryItemsActivity::class.java.name, started.component?.className)

        // The intent that Home started is launched as a real activity, so the publication screen
        // loads its own items.
        val items = AuthScreen(PublicationLibraryItemsActivity::class.java, started)
        items.settle { TITLE in items.texts() }
        assertTrue(items.texts().toString(), TITLE in items.texts() && "Daily Globe Weekly" in items.texts())
        // A title from outside this publication must not appear on this publication's screen.
        assertFalse("Horizons September" in items.texts())
    }

    /**
     * ISSUE is the id that both tests check out, and TITLE is the title the library shows for it.
     */
    private companion object {
        const val ISSUE = 1150
        const val TITLE = "Globe Year in Review"
    }
}
