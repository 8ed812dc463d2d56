/*
 * Runs the consent screen opened from the profile and watches the recording analytics module set
 * up at application start. It checks that no event is sent before the user accepts, and that
 * exactly one consent-choice event is sent afterwards.
 */
package com.calnovo.app.consent

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.resources.StringIds
import com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.consent.presentation.activity.ConsentActivity
import com.calnovo.app.consent.presentation.activity.ConsentActivity.ConsentSource
import consent.ConsentAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `an analytics module gets the app's events only once the user's consent opts it in`() {
        val app = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        // last is set in the module's init when the app start loads it; !! fails the test if no
        // module was loaded.
        val module = LocalyticsRepositoryImpl.last!!
        ActivityScenario.launch<ConsentActivity>(ConsentActivity.getCallingIntent(app, ConsentSource.Profile)).use {
            // Waits up to 15 s for the accept button to appear; runCatching turns a missing node
            // into false, so the wait keeps polling.
            compose.waitUntil(15_000) { runCatching { compose.onNodeWithText(app.getString(StringIds.appconsent_main_screen_accept_cta)).assertExists() }.isSuccess }
            // Nothing is recorded yet, because the module drops events until setOptedIn(true).
            assertTrue(module.sent.isEmpty())

            compose.onNodeWithText(app.getString(StringIds.appconsent_main_screen_accept_cta)).performClick()
            compose.waitUntil(15_000) { module.sent.isNotEmpty() }
        }
        // single() also fails if more than one event was sent.
        val (event, params) = module.sent.single()
        assertEquals(ConsentAnalytics.ActionConsentChoice, event)
        // Accepting grants both categories, joined with a pipe in the Consents parameter.
        assertEquals("functional|analytics", params["Consents"])
    }
}
