/*
 * Checks where the splash screen routes the user. It goes to consent when none is stored, to
 * onboarding once consent is stored, and to home after onboarding ends. When the app's version is
 * below the backend's minimum, it shows an error dialog instead. Before each test, a newsstand id
 * goes into the default preferences and the US account is saved to the on-disk database, as a
 * first start would leave them. Each check builds a fresh splash activity and polls until it
 * starts a screen or shows a dialog.
 */
package com.calnovo.app.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.resources.StringIds
import app.resources.ViewIds
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.consent.presentation.activity.ConsentActivity
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import com.google.android.material.tabs.TabLayout
import consentrepository.ConsentRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Where the splash screen, built by the app's graph, sends the user: consent, onboarding, or a refusal. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    /**
     * A JUnit rule, so it is set up before each test and torn down after it.
     */
    @get:Rule
    val backend = StubBackend()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The device's newsstand is chosen, as after a first start. */
    @Before
    fun chooseNewsstand() {
        // packageName + "_preferences" is the file the default shared preferences use. commit
        // writes synchronously, so the value is there before any activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).commit()
        // Built on a file rather than in memory, so the saved account stays on disk after close
        // for the activities under test to read.
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "calnovo_app.db").build()
        runBlocking {
            // The service takes the stub's adapter, so the lookup by country is answered by the
            // stub backend.
            val newsstands = NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            newsstands.saveAccount(newsstands.findAccountByCountry("US"))
        }
        database.close()
    }

    /**
     * Consent is kept in a separate preferences file from the newsstand id, and the splash reads
     * it on each start.
     */
    private fun consentGiven() =
        ConsentRepository(app.getSharedPreferences("calnovo_reader", Context.MODE_PRIVATE)).setHasCompletedAppConsent(true)

    /** Starts the splash screen and returns the screen it starts, if any, once it starts one or shows a dialog. */
    private fun start(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Each round advances the looper by 100 ms and then sleeps 100 ms of real time, so
        // background threads can deliver before the next idle. There are up to 50 rounds.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The start may be recorded on the activity or on the application, depending on which
            // context started it, so both are checked.
            val started = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // A shown dialog also ends the wait, returning null. That is how the version refusal
            // is seen.
            if (started != null || ShadowDialog.getLatestDialog() != null) return started
            Thread.sleep(100)
        }
        // Null also on timeout, so a test expecting a dialog checks the dialog itself.
        return null
    }

    @Test
    fun `a new user is asked for consent first, then shown the onboarding`() {
        assertEquals(ConsentActivity::class.java.name, start()?.component?.className)

        consentGiven()
        // The same test starts the splash again with consent stored, which shows the route follows
        // the stored flag.
        assertEquals(OnboardingActivity::class.java.name, start()?.component?.className)
    }

    @Test
    fun `the onboarding's steps are swiped through with the dots following, start opens the shop tab, and it is not shown again`() {
        consentGiven()
        // Built with the intent the splash started, so the onboarding gets whatever extras the
        // splash put in.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, start()).setup().get()
        // A second of looper time lets the pager and dots settle before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = onboarding.findViewById<ViewPager>(ViewIds.view_pager)
        val dots = onboarding.findViewById<TabLayout>(ViewIds.tabDots)
        val startButton = onboarding.findViewById<Button>(ViewIds.btn_start)
        // Four pages. The button is checked invisible on pages 0, 1 and 2, before each move, and
        // checked visible once page 3 is current.
        assertEquals(4, pager.adapter!!.count)
        for (step in 1..3) {
            assertEquals(View.INVISIBLE, startButton.visibility)
            pager.currentItem = step
            // Setting currentItem from code must move the selected dot as well.
            assertEquals(step, dots.selectedTabPosition)
        }
        assertEquals(View.VISIBLE, startButton.visibility)

        startButton.performClick()
        val home = shadowOf(onboarding).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // The default 0 is returned if the extra is missing, which would fail against menu_shop.
        assertEquals(ViewIds.menu_shop, home.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
        // A later start of the splash goes straight home, so finishing onboarding is stored.
        assertEquals(HomeActivity::class.java.name, start()?.component?.className)
    }

    @Test
    fun `an app older than the backend's minimum version is stopped`() {
        // Robolectric's package info can be edited; lowering versionName makes the app older than
        // the minimum the stub backend gives.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        consentGiven()

        // Null because a dialog, not a started screen, ended the wait.
        assertNull(start())
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(StringIds.invalid_version_error), message.text.toString())
    }
}
