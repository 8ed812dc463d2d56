package com.calnovo.app.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment
import com.calnovo.app.profile.Screens
import com.calnovo.auth.AuthScreen
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.app.profile.main.presentation.view.ProfileFragment
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import consentrepository.ConsentRepository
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @get:Rule
    val backend = StubBackend()

    /** The paused choreographer is static: later tests in this sandbox need their frames. */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Ends the screens (their presenters' tasks with them) and resumes the static choreographer for later tests. */
    @After
    fun endScreens() {
        screens.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
    }

    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @Test
    fun `the start reaches Home, whose shop tab shows the chosen newsstand's storefront rows from the backend`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Frames don't move the clock on by themselves, so screens with endless animations (loading
        // shimmers) still let the main looper go idle.
        ShadowChoreographer.setPaused(true)
        // The newsstand the splash screen chooses for this device: its id in the preferences, the
        // newsstand itself in the app's database.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).putBoolean("onboarding_seen", true).commit()
        // A returning user: consent given and onboarding seen, so the splash screen goes straight to Home.
        ConsentRepository(app.getSharedPreferences("calnovo_reader", Context.MODE_PRIVATE)).setHasCompletedAppConsent(true)
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "calnovo_app.db").build()
        runBlocking {
            val newsstands = NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            newsstands.saveAccount(newsstands.findAccountByCountry("US"))
        }
        database.close()

        // The launcher activity, built and injected by the app's graph as Android starts it.
        val splash = launch(SplashActivity::class.java)
        var started: Intent? = null
        settleUntil { (shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { started = it } != null }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        val home = launch(HomeActivity::class.java, started)
        val rows = home.findViewById<RecyclerView>(ViewIds.recycler_view)
        settleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 20000)

        val shown = texts(rows)
        assertTrue("$shown / screen: ${texts(home.window.decorView)}", "New issues" in shown && "Free to read" in shown)

        // Tapping an issue of the first row opens its page.
        firstRowItem(rows)!!.performClick()
        assertEquals(MagazineProfileActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun `signed in without a subscription, the shop shows the non-subscribers' banner beside everyone's and the signed-in one`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screens = Screens(backend)
        screens.chooseNewsstand()
        AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newLoginIntent(app, "test", StubBackend.DEMO_EMAIL)).run {
            type(1, StubBackend.DEMO_PASSWORD)
            tap(app.getString(com.calnovo.auth.R.string.sign_in_button))
            settle { activity.isFinishing }
        }
        ShadowChoreographer.setPaused(true)
        val home = launch(HomeActivity::class.java, HomeActivity.getCallingIntent(app, ViewIds.menu_shop))
        var banners: AutoScrollViewPager? = null
        settleUntil { banners = runCatching { screens.find(home, AutoScrollViewPager::class.java) }.getOrNull(); banners?.adapter != null }

        // Of the row's four banners, the signed-out one is left out.
        assertEquals(3, banners?.adapter?.count)
    }

    /** The first item of the first list nested in [view]. */
    private fun firstRowItem(view: View): View? = when {
        view is RecyclerView && view.childCount > 0 &&
            view.getChildAt(0).hasOnClickListeners() -> view.getChildAt(0)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRowItem(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun `each bottom tab opens its screen, injected by the graph`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowChoreographer.setPaused(true)
        val home = launch(HomeActivity::class.java, HomeActivity.getCallingIntent(app, ViewIds.menu_shop))
        val bar = home.findViewById<BottomNavigationView>(ViewIds.bottom_bar)
        mapOf(
            ViewIds.menu_explore to ArticlesFragment::class.java,
            ViewIds.menu_search to SearchFragment::class.java,
            ViewIds.menu_read to LibraryFragment::class.java,
            ViewIds.menu_account to ProfileFragment::class.java,
        ).forEach { (tab, screen) ->
            bar.selectedItemId = tab
            settleUntil { home.supportFragmentManager.findFragmentByTag(tab.toString())?.isResumed == true }
            assertTrue("tab $tab", screen.isInstance(home.supportFragmentManager.findFragmentByTag(tab.toString())))
        }
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(50) {
            // idleFor, not idle: the loading shimmer animates forever, so the main looper is never idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
