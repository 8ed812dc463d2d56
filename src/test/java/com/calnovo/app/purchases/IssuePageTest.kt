/*
 * Robolectric tests of the issue page (MagazineProfileActivity), driven through its real views
 * against the StubBackend rule. Before each test a newsstand account is saved to the database.
 * Each test then opens the page for an issue or publication id and polls with waitFor until a view
 * reaches an expected state. It then clicks through to the next screen, whose intent is read from
 * Robolectric's record of started activities or services. Tests that add or buy an issue first
 * sign in through AuthScreen, and the paying-store test swaps PaidStore into the app's payments
 * manager.
 */
package com.calnovo.app.purchases

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.room.Room
import app.resources.StringIds
import app.resources.ViewIds
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.app.ApplicationComponent
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity
import androidx.fragment.app.DialogFragment
import com.calnovo.app.issue.magazineprofile.presentation.FreePurchaseDialogFragment
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity
import com.calnovo.app.issue.toc.presentation.view.TocListActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.auth.AuthScreen
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.reader.presentation.PdfReaderActivity
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics mode has Robolectric lay out and draw views with real graphics code instead of
 * no-op shadows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IssuePageTest {

    /**
     * As a JUnit rule, a fresh StubBackend wraps every test. Its app is the context every intent
     * here is built from, and its adapter backs the services built in chooseNewsstand.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * Runs before each test, so every page opens with a newsstand account already saved: the
     * repository looks up the account for "en_US" and saves it in "calnovo_app.db". runBlocking
     * holds the test until both calls have returned.
     */
    @Before
    fun chooseNewsstand() = runBlocking {
        val database = Room.databaseBuilder(backend.app, AppDatabase::class.java, "calnovo_app.db").build()
        NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            .run { saveAccount(findAccountByCountry("en_US")) }
        // The database built here serves only this step and is closed once the account is saved.
        database.close()
    }

    /**
     * Describes the screen when a wait fails. Tests that wait on a view replace it, and the empty
     * default adds nothing to the message.
     */
    private var probe: () -> String = { "" }

    /**
     * Polls done up to 300 times, running due main-thread work before each check and sleeping 20
     * ms after a miss. A condition therefore gets at least 300 × 20 ms = 6 s of wall time before
     * the test fails.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            // idle() runs only the tasks already due on the paused main looper and does not
            // advance its clock, so posts delayed into the future are not run by this loop.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives background threads time to post their results to the main looper
            // before the next round.
            Thread.sleep(20)
        }
        // Reached only when all 300 checks missed; probe's text is appended so the failure shows
        // the screen's state.
        fail("timed out: " + probe())
    }

    /**
     * Opens publication 200's page without signing in. Once the single-issue button reads the buy
     * label, the issue's name and price are checked, and a tap on it must start
     * AuthenticationActivity for a result.
     */
    @Test
    fun `the issue page shows the latest issue for sale, and buying signed out asks to sign in first`() {
        val intent = MagazineProfileActivity.getCallingIntent(backend.app, 200, "Shop", false)
        val activity = Robolectric.buildActivity(MagazineProfileActivity::class.java, intent).setup().get()
        val buy = activity.findViewById<TextView>(ViewIds.single_issue_button)
        probe = { "button=" + buy.text + " name=" + activity.findViewById<TextView>(ViewIds.issue_name).text }
        // Waiting on the button's label keeps the name and price assertions below from running
        // before that label appears.
        waitFor { buy.text == activity.getString(StringIds.buy_button) }

        assertEquals("Horizons October", activity.findViewById<TextView>(ViewIds.issue_name).text.toString())
        assertEquals("$5.99", activity.findViewById<TextView>(ViewIds.single_issue_price).text.toString())

        buy.performClick()
        // peek leaves the started intent in place; the next line then takes it off Robolectric's
        // record.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)
    }

    /**
     * Publication 100's subscribe button must open SubscriptionModesDialogFragment. The wait
     * passes only when that dialog's option list holds exactly two offers.
     */
    @Test
    fun `subscribing opens the publication's subscription offers`() {
        val intent = MagazineProfileActivity.getCallingIntent(backend.app, 100, "Shop", false)
        val activity = Robolectric.buildActivity(MagazineProfileActivity::class.java, intent).setup().get()
        val subscribe = activity.findViewById<TextView>(ViewIds.subscribe_button)
        probe = { "subscribe=" + subscribe.text }
        waitFor { subscribe.text == activity.getString(StringIds.subscribe_button) }

        subscribe.performClick()
        var offers: RecyclerView? = null
        waitFor {
            // Every link is a safe call because the fragment and its view are absent until the
            // dialog is created. The list is looked up afresh on each poll.
            offers = (activity.supportFragmentManager.findFragmentByTag(SubscriptionModesDialogFragment.TAG)?.view)
                ?.findViewById(ViewIds.rv_subscription_options)
            offers?.adapter?.itemCount == 2
        }
    }

    /** The issue as the shop's card opens it. */
    private fun open(issueId: Int, publicationId: Int) = Robolectric.buildActivity(
        MagazineProfileActivity::class.java,
        MagazineProfileActivity.getCallingIntent(backend.app, IssueView(issueId, publicationId), "Shop"),
    ).setup().get()

    /** Signs in on the app's login form. */
    private fun signIn() =
        AuthScreen(ZenithAuthActivity::class.java, ZenithAuthActivity.newLoginIntent(backend.app, "test", StubBackend.DEMO_EMAIL)).run {
            type(1, StubBackend.DEMO_PASSWORD)
            tap(backend.app.getString(com.calnovo.auth.R.string.sign_in_button))
            // The Boolean that settle returns becomes signIn's result, which the tests here do not
            // check.
            settle { activity.isFinishing }
        }

    /**
     * Signed in, issue 2101 of publication 200 offers to add it to the library. The tap opens
     * FreePurchaseDialogFragment, and its positive button adds the issue. After that, the button
     * must read the read label and the latest toast must be the success text.
     */
    @Test
    fun `signed in, a free issue is confirmed into the library and then opens in the reader`() {
        signIn()
        val activity = open(2101, 200)
        val add = activity.findViewById<TextView>(ViewIds.single_issue_button)
        probe = { "button=" + add.text }
        waitFor { add.text == activity.getString(StringIds.add_library_button) }

        add.performClick()
        var confirm: android.view.View? = null
        waitFor {
            // The fragment is found by its tag and its dialog's positive button is taken. Both
            // stay null until the dialog is shown, so the wait repeats.
            confirm = (activity.supportFragmentManager.findFragmentByTag(FreePurchaseDialogFragment.TAG) as? DialogFragment)
                ?.dialog?.findViewById(ViewIds.btn_positive)
            confirm != null
        }
        confirm!!.performClick()
        waitFor { add.text == activity.getString(StringIds.read_button) }
        assertEquals(activity.getString(StringIds.add_library_success), ShadowToast.getTextOfLatestToast())

        // Reading it on Wi-Fi: its download is asked for, and the reader opens once the download service has taken it.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // The same button, now labelled for reading, is tapped again with Wi-Fi reported as
        // connected.
        add.performClick()
        var download: Intent? = null
        waitFor {
            // nextStartedService removes each intent it returns, and generateSequence stops at the
            // first null. Each poll therefore drains every service start recorded so far and keeps
            // the last download request among them.
            download = generateSequence { shadowOf(backend.app).nextStartedService }.lastOrNull { it.action == DownloaderService.ACTION_DOWNLOAD_ISSUE }
            download != null
        }
        // Robolectric only records service starts, so the download service is created by hand with
        // that intent. startCommand passes flags 0 and start id 1.
        Robolectric.buildService(DownloaderService::class.java, download).create().startCommand(0, 1)
        // The app's record of started activities is drained on each poll until an intent for
        // PdfReaderActivity turns up.
        waitFor { generateSequence { shadowOf(backend.app).nextStartedActivity }.any { it.component?.className == PdfReaderActivity::class.java.name } }
    }

    /**
     * Issue 2102 is bought twice. First, with the app's own store connection, the error dialog
     * must show the IAP error text and the button must still read buy. Then, with PaidStore
     * swapped in, ThankYouActivity must start and the button must turn to read.
     */
    @Test
    fun `signed in, a store that sells nothing shows the Google Play error and the issue stays unbought, a paying store orders it`() {
        signIn()
        val activity = open(2102, 200)
        val buy = activity.findViewById<TextView>(ViewIds.single_issue_button)
        probe = { "button=" + buy.text }
        waitFor { buy.text == activity.getString(StringIds.buy_button) }

        buy.performClick()
        // getLatestDialog returns the most recently created dialog, so the wait holds once the
        // error dialog is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(activity.getString(StringIds.error_google_iap_description), message.text.toString())
        assertEquals(activity.getString(StringIds.buy_button), buy.text.toString())

        ((backend.app as CalnovoApplication).generatedComponent() as ApplicationComponent).paymentsManager().storeConnection = PaidStore()
        // The second tap runs the purchase through PaidStore, whose billing flow reports a
        // completed purchase at once.
        buy.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ThankYouActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitFor { buy.text == activity.getString(StringIds.read_button) }
    }

    /**
     * The page's table-of-contents section must hold one story. Its view-all link starts
     * TocListActivity, which is then built from that intent and must list that one story.
     */
    @Test
    fun `the page's table of contents opens the issue's full list`() {
        val activity = open(2102, 200)
        val toc = activity.findViewById<android.view.View>(ViewIds.toc_list)
        waitFor { toc.findViewById<RecyclerView>(ViewIds.recycler_view)?.adapter?.itemCount == 1 }
        toc.findViewById<android.view.View>(ViewIds.tv_view_all)!!.performClick()
        // Read straight after the click with no wait, so the link must start the activity during
        // performClick.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TocListActivity::class.java.name, next.component!!.className)

        val list = Robolectric.buildActivity(TocListActivity::class.java, next).setup().get()
        val stories = list.findViewById<RecyclerView>(ViewIds.recycler_view)!!
        waitFor { stories.adapter?.itemCount == 1 }
    }

    /**
     * The recommendations row on issue 2102's page must hold one entry. Its view-all link starts
     * RecommendedIssuesListActivity, whose first item must be issue 3101, and tapping that row
     * must start the issue page with an IssueView for 3101.
     */
    @Test
    fun `the page recommends the latest issues of the other publications in its categories, all in their list, each opening its page`() {
        val activity = open(2102, 200)
        val row = activity.findViewById<android.view.View>(ViewIds.recommended_issues_recyclerview)
        waitFor { row.findViewById<RecyclerView>(ViewIds.recycler_view)?.adapter?.itemCount == 1 }
        row.findViewById<android.view.View>(ViewIds.tv_view_all)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RecommendedIssuesListActivity::class.java.name, next.component!!.className)

        val list = Robolectric.buildActivity(RecommendedIssuesListActivity::class.java, next).setup().get()
        val issues = list.findViewById<RecyclerView>(ViewIds.recycler_view)!!
        // itemCount counts only the adapter's data; childCount > 0 also waits for a laid-out row
        // view, which getChildAt(0) below clicks.
        waitFor { issues.adapter?.itemCount == 1 && issues.childCount > 0 }
        assertEquals(3101, (issues.adapter as IssueListAdapter).getItem(0)!!.issueId)
        issues.getChildAt(0).performClick()
        val page = shadowOf(list).nextStartedActivity
        assertEquals(MagazineProfileActivity::class.java.name, page.component!!.className)
        assertEquals(3101, page.getParcelableExtra<IssueView>("ISSUE_VIEW")!!.issueId)
    }

    /**
     * Issue 3101 of publication 300 lists two stories, and tapping the first starts
     * ArticleReaderActivity, whose pager must hold three pages. On the last page, the done button,
     * once it shows the done text, must finish the reader.
     */
    @Test
    fun `a story from the table of contents opens the issue's stories, which end with the thank-you page`() {
        val activity = open(3101, 300)
        val stories = activity.findViewById<android.view.View>(ViewIds.toc_list).findViewById<RecyclerView>(ViewIds.recycler_view)!!
        waitFor { stories.adapter?.itemCount == 2 && stories.childCount > 0 }
        stories.getChildAt(0).performClick()
        // The start is awaited on the app's shadow rather than the page's, again with peek so the
        // next line can take the intent.
        waitFor { shadowOf(backend.app).peekNextStartedActivity() != null }
        val reader = Robolectric.buildActivity(ArticleReaderActivity::class.java, shadowOf(backend.app).nextStartedActivity).setup().get()
        val pager = reader.findViewById<ViewPager>(com.calnovo.sdk.R.id.viewpager_html_reader)!!
        assertEquals(3, pager.adapter!!.count)

        // Index 2 is the third and last page. The done button is looked up again on each poll
        // after the move.
        pager.currentItem = 2
        var done: TextView? = null
        waitFor { done = reader.findViewById(com.calnovo.sdk.R.id.thank_you_for_reading_button); done?.text == reader.getString(com.calnovo.sdk.R.string.zsdk_done) }
        done!!.performClick()
        assertTrue(reader.isFinishing)
    }

    /**
     * The issue description must carry exactly one ClickableSpan, since single() throws otherwise.
     * Invoking it with the TextView must start IssueMoreInfoActivity, whose setup must then
     * complete without throwing.
     */
    @Test
    fun `the description's link opens the issue's more-info screen`() {
        val activity = open(2102, 200)
        val description = activity.findViewById<TextView>(ViewIds.issue_description)
        // Empty until the description's text is a Spanned. getSpans covers the whole text, and
        // orEmpty turns a null result into an empty array.
        fun links() = (description.text as? Spanned)?.getSpans(0, description.text.length, ClickableSpan::class.java).orEmpty()
        waitFor { links().isNotEmpty() }
        links().single().onClick(description)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IssueMoreInfoActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(IssueMoreInfoActivity::class.java, next).setup()
    }

    /**
     * After issue 2102's page has loaded, the toolbar's share action must start a chooser. The
     * text of its wrapped intent must begin with the issue name and a newline and carry both ids
     * as query parameters.
     */
    @Test
    fun `sharing the issue sends its name with a link to it`() {
        val activity = open(2102, 200)
        val buy = activity.findViewById<TextView>(ViewIds.single_issue_button)
        waitFor { buy.text == activity.getString(StringIds.buy_button) }
        activity.findViewById<CalnovoToolbar>(ViewIds.magazine_profile_toolbar).binding.toolbarActionShare.performClick()

        val chooser = shadowOf(backend.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text itself is the assertion message, so a failure shows what was sent.
        assertTrue(text, text.startsWith("Horizons October\n") && "publicationId=200&issueId=2102" in text)
    }
}
