/*
 * Tests the account tab's flows by moving through real screens with a Screens helper built from
 * the backend rule. Each test starts from a chosen newsstand and ends with every screen closed and
 * night mode reset, because the dark-display test changes a process-wide setting. The helpers
 * preferences and account reach a screen by following rows by their visible text. The settings
 * tests change a value, close everything and reopen the screen, so the assertion reads the stored
 * value rather than the state left on screen.
 */
package com.calnovo.app.profile

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.resources.StringIds
import app.resources.ViewIds
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel
import com.calnovo.services.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The account tab's jobs, from Home's account tab through the screens the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    @get:Rule
    val backend = StubBackend()

    private val screens by lazy { Screens(backend) }
    /**
     * This getter reads screens.app on each access, so it also goes through the lazy Screens.
     */
    private val app get() = screens.app
    private fun text(id: Int) = app.getString(id)

    /**
     * Runs before every test, so each flow starts with a newsstand already chosen.
     */
    @Before
    fun start() = screens.chooseNewsstand()

    @After
    fun end() {
        // Screens are closed first so that nothing still open reacts when the night mode resets.
        screens.closeAll()
        // setDefaultNightMode is static and would otherwise carry MODE_NIGHT_YES into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Account tab → Preferences → the row [title]. */
    private fun preferences(title: Int) =
        screens.follow(screens.follow(screens.accountTab(), text(StringIds.profile_preferences)), text(title))

    /** Account tab → the signed-in user's account screen. */
    private fun account() = screens.follow(screens.accountTab(), StubBackend.DEMO_EMAIL)

    @Test
    fun `downloads over mobile data are allowed and read back`() {
        // The mobile-data row is toggled once, then all screens are closed so the check below
        // reads the value from a fresh screen.
        preferences(StringIds.profile_preferences_download)
        screens.tap(text(StringIds.profile_preferences_download_mobile_data_title))
        screens.closeAll()

        preferences(StringIds.profile_preferences_download)
        // isOn is read after reopening, so it shows the saved choice.
        assertTrue(screens.isOn())
    }

    @Test
    fun `the dark display is kept and applied to the app`() {
        preferences(StringIds.profile_preferences_display)
        screens.tap(text(StringIds.profile_preferences_display_dark_title))
        // The choice must reach the static default night mode at once, not only the stored
        // preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun `automatic downloads are chosen in the library preferences and read back`() {
        preferences(StringIds.profile_preferences_library)
        screens.tap(text(StringIds.profile_preferences_library_autodownload_title))
        screens.closeAll()

        preferences(StringIds.profile_preferences_library)
        assertTrue(screens.isOn())
    }

    @Test
    fun `the auto-delete period is picked from its menu and read back`() {
        preferences(StringIds.profile_preferences_library)
        // While the menu is open, Compose's UI dispatcher asks for a frame on every frame (nothing changes or
        // draws); unpaused, Robolectric's choreographer runs each at once and the looper never idles.
        ShadowChoreographer.setPaused(true)
        screens.tap(text(StringIds.profile_preferences_library_delete_downloads_title))
        screens.tap(text(StringIds.preferences_auto_delete_one_week))
        // The choreographer is unpaused as soon as the pick is made, so the screens opened
        // afterwards draw as usual.
        ShadowChoreographer.setPaused(false)
        screens.closeAll()

        preferences(StringIds.profile_preferences_library)
        // The reopened library preferences must show the one-week label as the current period.
        screens.shows(text(StringIds.preferences_auto_delete_one_week))
    }

    @Test
    fun `the library is synced by hand and the result is shown`() {
        screens.signIn()
        // The sync screen is reached by its row inside the library preferences, and its only
        // located Button starts the sync.
        val sync = screens.follow(preferences(StringIds.profile_preferences_library), text(StringIds.profile_preferences_library_sync_title))
        screens.find(sync, Button::class.java).performClick()
        // settle returns whether the success text appeared, which is the value assertTrue checks.
        assertTrue(screens.settle { text(StringIds.sync_library_success) in screens.texts() })
    }

    @Test
    fun `sign out from the account screen signs the user out`() {
        screens.signIn()
        val account = account()
        screens.tap(text(StringIds.profile_account_signout))
        // Sign-out asks for confirmation, and nothing happens until the dialog's OK is tapped.
        screens.tap(text(com.calnovo.app.R.string.dialog_ok))
        assertTrue(screens.settle { account.isFinishing })
        screens.closeAll()
        // A fresh account tab offers sign-in again only if the session was cleared.
        screens.accountTab()
        screens.shows(text(StringIds.profile_signin))
    }

    @Test
    fun `the delete account page's signal signs the user out`() {
        screens.signIn()
        val details = screens.follow(account(), text(StringIds.profile_account_account_details))
        val page = screens.follow(details, text(StringIds.profile_account_delete_user))
        val web = screens.find(page, WebView::class.java)
        // The page's last loaded URL with adc=true appended goes to its WebViewClient as a
        // main-frame navigation, as if the page had navigated there itself.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(shadowOf(web).lastLoadedUrl + "?adc=true"))
        // The delete page reports the signal by setting RESULT_OK on itself.
        assertTrue(screens.settle { shadowOf(page).resultCode == Activity.RESULT_OK })
        screens.closeAll()
        screens.accountTab()
        screens.shows(text(StringIds.profile_signin))
    }

    @Test
    fun `another newsstand is picked in the region selector and the shop reads it`() {
        // The region row is labelled with the current newsstand's name; the cast fails if any
        // other screen opened.
        val selector = screens.follow(screens.accountTab(), "United States") as CydenexSelectorActivity
        // ViewModelProvider on the same activity returns the instance that the screen itself uses.
        val model = ViewModelProvider(selector)[CydenexSelectorViewModel::class.java]
        // It waits until the backend's three newsstands are loaded before picking one.
        assertTrue(screens.settle { model.newsstandsList.size == 3 })
        // The list's rows don't lay out under Robolectric here: the pick goes to the screen's model as a row's tap does.
        model.onCydenexClick(model.newsstandsList.first { it.name == "Deutschland" })
        assertTrue(screens.settle { model.currentCydenex?.name == "Deutschland" })
        // The newsstand the shop's storefront is asked for.
        assertEquals(2, app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getInt("cydenex_id", 0))
    }

    @Test
    fun `publications followed on their issue pages are the favourites, and one removed leaves them`() {
        screens.signIn()
        for (issue in listOf(IssueView(2102, 200, publicationName = "Science Horizons"), IssueView(3101, 300, publicationName = "Open Roads"))) {
            val page = screens.open(MagazineProfileActivity.getCallingIntent(app, issue, "Shop"))
            // The follow button sits in the toolbar's binding, not in the activity's own layout.
            val follow = page.findViewById<CalnovoToolbar>(ViewIds.magazine_profile_toolbar)!!.binding.toolbarActionFollowPublication
            // Clicking is only meaningful once the button is shown.
            assertTrue(screens.settle { follow.isShown })
            follow.performClick()
            // Followed: the button now offers to remove it from the favourites.
            check(screens.settle { follow.contentDescription == text(StringIds.a11y_remove_from_favorites_button) }) { "${issue.publicationName} not followed" }
            // Closing the page lets the next publication open on a fresh screen.
            screens.close(page)
        }
        // Account tab → Favourites: the followed publications, from the backend's paged list.
        screens.follow(screens.accountTab(), text(StringIds.profile_favorites))
        screens.shows("Science Horizons")
        screens.shows("Open Roads")

        // Bulk selection is entered through the control with this content description, and then
        // rows are tapped to select them.
        screens.tapDescribed(text(StringIds.bulk_select_hint_bookmarks))
        screens.tap("Open Roads")
        screens.tapDescribed(text(StringIds.delete))
        // The confirmation message is formatted with the removed publication's name.
        screens.shows(app.getString(com.calnovo.sdk.R.string.followpublication_favorites_removed, "Open Roads"))
        // The list must lose only the removed publication; the other one must still be there.
        assertTrue(screens.settle { "Open Roads" !in screens.texts() && "Science Horizons" in screens.texts() })
    }

    /**
     * A minimal request in which only the URL varies: a main-frame GET with a user gesture, no
     * redirect and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
