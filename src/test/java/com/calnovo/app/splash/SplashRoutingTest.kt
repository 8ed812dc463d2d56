package com.calnovo.app.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.resources.StringIds
import com.calnovo.app.consent.presentation.activity.ConsentActivity
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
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

    @get:Rule
    val backend = StubBackend()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The device's newsstand is chosen, as after a first start. */
    @Before
    fun chooseNewsstand() {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).commit()
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "calnovo_app.db").build()
        runBlocking {
            val newsstands = NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            newsstands.saveAccount(newsstands.findAccountByEmail("US"))
        }
        database.close()
    }

    private fun consentGiven() =
        ConsentRepository(app.getSharedPreferences("calnovo_reader", Context.MODE_PRIVATE)).setHasCompletedAppConsent(true)

    /** Starts the splash screen and returns the screen it starts, if any, once it starts one or shows a dialog. */
    private fun start(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val started = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (started != null || ShadowDialog.getLatestDialog() != null) return started
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun `a new user is asked for consent first, then shown the onboarding`() {
        assertEquals(ConsentActivity::class.java.name, start()?.component?.className)

        consentGiven()
        assertEquals(OnboardingActivity::class.java.name, start()?.component?.className)
    }

    @Test
    fun `an app older than the backend's minimum version is stopped`() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        consentGiven()

        assertNull(start())
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(StringIds.invalid_version_error), message.text.toString())
    }
}
