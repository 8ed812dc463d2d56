package com.calnovo.app.library

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import app.reader.api.CalnovoSdkImpl
import app.resources.ViewIds
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.R
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.auth.AuthScreen
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.sdk.reader.presentation.PdfReaderActivity
import com.calnovo.services.StubBackend
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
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

    @get:Rule
    val backend = StubBackend()

    private interface Checkouts {
        @POST("newsstand/v2/newsstands/{newsstand}/users/{user}/checkouts")
        suspend fun checkout(@Path("newsstand") newsstand: Int, @Path("user") user: Long, @Body body: Map<String, Int>): ResponseBody
    }

    @Test
    fun `a signed-in user's issue downloads from the library tab and opens in the reader`() {
        val app = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).commit()
        // On Wi-Fi: downloads stay off mobile data by default.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // The user owns one issue, and signs in through the app's login screen.
        runBlocking {
            backend.adapter.retrofit().create(Checkouts::class.java).checkout(StubBackend.NEWSSTAND_US, backend.signIn(), mapOf("issueId" to ISSUE))
        }
        AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newLoginIntent(app, "test", StubBackend.DEMO_EMAIL)).apply {
            type(1, StubBackend.DEMO_PASSWORD)
            tap(app.getString(R.string.sign_in_button))
            settle { activity.isFinishing }
        }

        val home = AuthScreen(HomeActivity::class.java, HomeActivity.getCallingIntent(app, ViewIds.menu_read))
        home.settle { TITLE in home.texts() }
        assertTrue(home.texts().toString(), TITLE in home.texts())
        home.tap("Download button")
        // The download service as Android starts it, with the last intent the app sent it (the download).
        Robolectric.buildService(DownloaderService::class.java, generateSequence { shadowOf(app).nextStartedService }.last())
            .create().startCommand(0, 1)
        home.settle {
            runCatching { runBlocking { CalnovoSdkImpl().getIssueInformation(ISSUE) }.downloadStatus == DownloadStatus.DOWNLOADED.ordinal }.getOrDefault(false)
        }
        home.tap(TITLE)
        home.settle { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(PdfReaderActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private companion object {
        const val ISSUE = 1150
        const val TITLE = "Globe Year in Review"
    }
}
