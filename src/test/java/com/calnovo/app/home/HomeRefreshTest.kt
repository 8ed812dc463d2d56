/*
 * Checks that HomeActivity, opened on the search tab while the backend server is stopped, shows no
 * categories, and that restarting the server and sending a connectivity broadcast makes them load.
 * Before launch the test stores the newsstand id in the default preferences and the matching
 * account in the app's Room database. It also registers the refresh service's binder with the
 * shadow application and pauses the choreographer. Each step then polls the main looper with
 * settleUntil before asserting.
 */
package com.calnovo.app.home

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeRefreshTest {

    /**
     * The rule supplies the adapter the services are built on and the server that this test stops
     * and restarts to go offline and back online.
     */
    @get:Rule
    val backend = StubBackend()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the main looper's clock by 100 ms up to 50 times, returning as soon as done()
     * holds. The real sleep between rounds gives off-main-thread work time to post its results. It
     * returns silently when done never holds, so callers assert afterwards.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun `connectivity coming back reloads the tab Home shows`() {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).commit()
        // Closed again before Home starts, so the account saved here is read back through the
        // app's own database instance.
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "calnovo_app.db").build()
        runBlocking {
            val newsstands = NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            newsstands.saveAccount(newsstands.findAccountByCountry("US"))
        }
        database.close()
        // Home binds the refresh service as Android would: the service is created and hands out its binder.
        val service = Robolectric.buildService(HomeRefreshService::class.java).create().get()
        // Without this the shadow application has no binder to hand back when Home binds
        // HomeRefreshService.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HomeRefreshService::class.java), service.onBind(null))

        // Offline: the search tab's categories cannot load.
        val port = backend.server.port()
        // The port is kept first so that the server can come back at the same address the adapter
        // already points to.
        backend.server.stop()
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getCallingIntent(app, ViewIds.menu_search)).setup()
        fun categories() = home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CategoriesFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(ViewIds.recycler_view)?.adapter?.itemCount ?: 0
        // A condition that never holds runs all 50 rounds, giving the failed load its full time
        // before zero is asserted.
        settleUntil { false }
        assertEquals(0, categories())

        backend.server.start(port)
        // The broadcast the refresh path reacts to; no real network state changes.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settleUntil { categories() > 0 }
        assertTrue(categories() > 0)
        // There is no @After in this class, so the screen is ended here and the static
        // choreographer resumed for later tests.
        home.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }
}
