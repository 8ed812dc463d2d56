/*
 * Robolectric tests of the payment summary screen for the signed-in demo reader. Before each test,
 * the login form is filled in through AuthScreen. Each test opens PaymentSummaryActivity, polls
 * with waitFor until the saved card's number shows, then taps delete and checks the dialog that
 * follows. For a plain card, confirming must swap the summary for the add-payment prompt. Once an
 * auto-renewing order exists, the dialog must instead show the auto-renewing subscription notice.
 */
package com.calnovo.app.purchases

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calnovo.app.R
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity
import com.calnovo.auth.AuthScreen
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.services.StubBackend
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.service.CommerceServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentSummaryTest {

    @get:Rule
    val backend = StubBackend()

    /** Signed in on the app's sign-in screen as the demo reader, whose card the store keeps. */
    @Before
    fun signIn() {
        val app = backend.app
        AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newLoginIntent(app, "test", StubBackend.DEMO_EMAIL)).apply {
            type(1, StubBackend.DEMO_PASSWORD)
            tap(app.getString(R.string.sign_in_button))
            // The Boolean that settle returns is not checked here.
            settle { activity.isFinishing }
        }
    }

    /**
     * Describes the screen when a wait fails; only the first test replaces the empty default.
     */
    private var probe: () -> String = { "" }

    /**
     * Polls up to 300 rounds of running due main-thread work, sleeping 20 ms after each miss.
     * After all of them it fails with probe's text.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: " + probe())
    }

    private fun open() = Robolectric.buildActivity(
        PaymentSummaryActivity::class.java, PaymentSummaryActivity.getCallingIntent(backend.app, "Settings"),
    ).setup().get()

    private fun PaymentSummaryActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Null while no dialog exists or when the latest one is not an AlertDialog, so the waits below
     * simply retry.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun `the saved card shows, and deleting it leaves the add-payment prompt`() {
        val screen = open()
        // Lists the visibility codes of the progress bar, summary, prompt and empty view, showing
        // which state the screen is stuck in.
        probe = { listOf(R.id.progress_bar, R.id.payment_summary_root, R.id.payment_method_call_to_action_root, R.id.empty_view_layout).joinToString { screen.findViewById<View>(it).visibility.toString() } }
        waitFor { screen.text(R.id.card_number_value) == "**** **** **** 4242" }
        assertEquals("Credit card (Visa)", screen.text(R.id.payment_type_text))
        assertEquals("Demo Reader", screen.text(R.id.detail_value))
        assertEquals("Springfield", screen.text(R.id.city_text))

        screen.findViewById<View>(R.id.delete_payment_method_button).performClick()
        waitFor { latestDialog()?.isShowing == true }
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The prompt turning visible marks the end of the deletion, after which the summary must
        // be gone.
        waitFor { screen.findViewById<View>(R.id.payment_method_call_to_action_root).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.payment_summary_root).visibility)
    }

    @Test
    fun `a card that an auto-renewing subscription pays is not offered for deletion`() {
        runBlocking {
            // The order is placed directly through CommerceServiceImpl, using the token that
            // backend.signIn() returns, before the screen opens. The card's deletion is then met
            // by the auto-renewing subscription notice.
            CommerceServiceImpl(backend.adapter, StubBackend.PROJECT, 1).placeOrder(OrderRequestDto(
                backend.signIn(), StubBackend.NEWSSTAND_US, 2001, 49.99, "USD", "2024-10-20T10:00:00",
                GooglePurchase("sku_2001", "play-token-renew", "2024-10-20 10:00:00", "com.calnovo.app"),
            ))
        }
        val screen = open()
        waitFor { screen.text(R.id.card_number_value) == "**** **** **** 4242" }

        screen.findViewById<View>(R.id.delete_payment_method_button).performClick()
        waitFor { latestDialog()?.isShowing == true }
        // The expected notice is the string resource formatted with the app's name.
        val notice = screen.getString(R.string.payment_summary_auto_renewable_subscription, screen.getString(R.string.application_name))
        assertEquals(notice, latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
