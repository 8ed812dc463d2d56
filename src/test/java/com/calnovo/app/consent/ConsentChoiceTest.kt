/*
 * Walks the consent screens with the Screens helper against StubBackend and reads the result back
 * through ConsentRepository. Before each test a newsstand is chosen, and after it every opened
 * screen is closed. kept maps each stored category to its state, so the assertions compare the
 * whole set of kept choices.
 */
package com.calnovo.app.consent

import android.content.Context
import android.content.Intent
import app.resources.StringIds
import com.calnovo.app.consent.domain.model.ConsentCategory
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.profile.Screens
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.services.StubBackend
import consentrepository.ConsentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consent choice per category, at the first start and again from the preferences. */
@RunWith(RobolectricTestRunner::class)
class ConsentChoiceTest {
    @get:Rule
    val backend = StubBackend()

    private val screens by lazy { Screens(backend) }
    private val app get() = screens.app
    /**
     * Each read creates a new repository over the reader's preferences file, so it sees whatever
     * the screens have just written.
     */
    private val consents get() = ConsentRepository(app.getSharedPreferences("calnovo_reader", Context.MODE_PRIVATE))

    @Before
    fun start() = screens.chooseNewsstand()

    @After
    fun end() = screens.closeAll()

    /** The state kept for each category. */
    private fun kept() = consents.getConsents().associate { it.category to it.state }

    @Test
    fun `at the first start the analytics category is chosen on its own screen, kept, and the start goes on to onboarding`() {
        // The consent screen is opened from the start the splash records.
        val consent = screens.open(screens.next(screens.open(Intent(app, SplashActivity::class.java))))
        screens.tap(app.getString(StringIds.appconsent_main_screen_settings_cta))
        screens.tap(app.getString(StringIds.appconsent_category_analytics))
        // Switches analytics on, as the kept result below shows.
        screens.toggle()
        (consent as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Saving happens on the settings screen after backing out of the category.
        screens.tap(app.getString(StringIds.appconsent_settings_screen_save_preferences_cta))

        // After saving, the consent screen's next start is onboarding.
        assertEquals(OnboardingActivity::class.java.name, screens.next(consent).component?.className)
        assertEquals(mapOf(ConsentCategory.Functional to true, ConsentCategory.Analytics to true), kept())
    }

    @Test
    fun `consent reopened from the preferences changes the kept choice`() {
        // Marks consent as already given, which decides the screen that consent opens on.
        consents.setHasCompletedAppConsent(true)
        // Reaches the consent screen from the account tab through preferences, then through
        // privacy settings.
        val preferences = screens.follow(screens.accountTab(), app.getString(StringIds.profile_preferences))
        val consent = screens.follow(preferences, app.getString(StringIds.profile_preferences_privacy_settings))
        // Consent was given, so the settings open first, with the analytics switch off.
        screens.toggle()
        screens.tap(app.getString(StringIds.appconsent_settings_screen_save_preferences_cta))

        // Saving closes the consent screen; settle reports whether the screen finished in time.
        assertTrue(screens.settle { consent.isFinishing })
        assertEquals(true, kept()[ConsentCategory.Analytics])
    }
}
