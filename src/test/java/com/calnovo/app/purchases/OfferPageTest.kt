/*
 * Compose tests of the offer screen (AycrStartReadingActivity) and the thank-you page, launched
 * through ActivityScenario against the StubBackend rule. A newsstand account is saved before each
 * test, and showsText waits for a text to appear in any Compose hierarchy. With the app's own
 * store, the free-trial button must show the IAP error. With PaidStore swapped into the payments
 * manager, it must lead to ThankYouActivity carrying the bundle order.
 */
package com.calnovo.app.purchases

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import app.resources.StringIds
import billingmodel.OrderResult
import bundleorder.BundleOrderResult
import com.calnovo.app.ApplicationComponent
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferPageTest {

    /**
     * Order 0 makes the backend the outer rule: it is set up before the Compose rule starts and
     * torn down after that rule ends.
     */
    @get:Rule(order = 0)
    val backend = StubBackend()

    /**
     * The empty rule launches nothing itself; it finds the Compose content of the activities the
     * tests start with ActivityScenario.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Before
    fun chooseNewsstand() = runBlocking {
        val database = Room.databaseBuilder(backend.app, AppDatabase::class.java, "calnovo_app.db").build()
        NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            .run { saveAccount(findAccountByCountry("en_US")) }
        database.close()
    }

    /**
     * Waits up to 15,000 ms for at least one node whose text matches exactly, and throws if none
     * appears in time.
     */
    private fun showsText(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The publication's offer for one of its issues, as the reader's paywall opens it. */
    private fun openOffer() = ActivityScenario.launch<AycrStartReadingActivity>(
        AycrStartReadingActivity.getCallingIntent(backend.app, 3101, 300),
    ).also { showsText(backend.app.getString(StringIds.free_aycr_button)) }

    @Test
    fun `taking the free trial where the store sells nothing shows the Google Play error`() {
        openOffer().use {
            // performScrollTo first brings the button into view inside its scrollable parent, so
            // the click lands on it.
            compose.onNodeWithText(backend.app.getString(StringIds.free_aycr_button)).performScrollTo().performClick()
            showsText(backend.app.getString(StringIds.error_google_iap_title))
        }
    }

    @Test
    fun `with a paying store the bundle is ordered from the backend and the thank-you page follows`() {
        // Swapped in before the scenario launches, so the offer screen's purchase goes through
        // this store.
        val store = PaidStore()
        ((backend.app as CalnovoApplication).generatedComponent() as ApplicationComponent).paymentsManager().storeConnection = store
        openOffer().use { scenario ->
            compose.onNodeWithText(backend.app.getString(StringIds.free_aycr_button)).performScrollTo().performClick()
            var thankYou: android.content.Intent? = null
            compose.waitUntil(15_000) {
                // nextStartedActivity removes the intent it returns. The first one found is kept
                // with ?:, so later polls cannot replace it with null.
                scenario.onActivity { thankYou = thankYou ?: shadowOf(it).nextStartedActivity }
                thankYou != null
            }
            assertEquals(ThankYouActivity::class.java.name, thankYou!!.component!!.className)
            val order = thankYou!!.getParcelableExtra<BundleOrderResult>(ThankYouViewModel.EXTRA_ORDER_BUNDLE_RESULT)!!
            // The checked total is the bundle result's 9.99, not the 7.99 that PaidStore reports
            // for its product.
            assertEquals(9.99, order.total, 0.001)
            // PaidStore's single purchase token must have been acknowledged exactly once.
            assertEquals(1, store.acknowledged.size)
        }
    }

    @Test
    fun `the thank-you page shows the bought issue and goes back to the shop`() {
        val order = OrderResult(isIssue = true, publicationId = 200, issueId = 2102, title = "Science Horizons",
            contentName = "Horizons October", total = 5.99, currencyCode = "USD")
        // getBundle packs the order with null for its other two arguments, and the page is started
        // from that bundle.
        val intent = ThankYouActivity.getCallingIntent(backend.app, ThankYouViewModel.getBundle(order, null, null))
        ActivityScenario.launch<ThankYouActivity>(intent).use { scenario ->
            showsText("Horizons October")
            compose.onNodeWithText("$5.99").assertExists()
            // performSemanticsAction calls the node's OnClick action directly instead of injecting
            // a touch.
            compose.onNodeWithText(backend.app.getString(StringIds.back_to_shop)).performSemanticsAction(SemanticsActions.OnClick)
            scenario.onActivity { assertEquals(HomeActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
        }
    }
}
