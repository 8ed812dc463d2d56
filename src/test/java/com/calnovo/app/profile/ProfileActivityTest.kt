/*
 * Opens ProfileActivity with the intent built for the About screen and runs it through create,
 * start and resume. It then checks that the activity is still open and holds at least one
 * fragment, which shows that the About screen was hosted.
 */
package com.calnovo.app.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.StringIds
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileActivity
import com.calnovo.services.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account tab's rows open their screens in ProfileActivity, injected by the graph. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @get:Rule
    val backend = StubBackend()

    @Test
    fun `the about row's screen opens in the profile host`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The intent carries the title's string id and the NavigationListScreen entry to show.
        val intent = ProfileActivity.getCallingIntent(app, StringIds.profile_about, NavigationListScreen.ABOUT)
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        assertTrue(!screen.isFinishing && screen.supportFragmentManager.fragments.isNotEmpty())
    }
}
