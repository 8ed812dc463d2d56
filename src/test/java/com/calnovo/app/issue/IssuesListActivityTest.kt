/*
 * Runs three issue-list screens on Robolectric against StubBackend: a shop row's
 * IssuesListActivity, CampaignIssueListActivity with its filter dialog, and
 * CategoryIssueListActivity with its sort sheet. Before each test, the en_US newsstand account is
 * saved in the database file the app opens. Each test launches its screen, then polls the main
 * looper until the list reaches an expected state. It drives taps on views found by id and reads
 * results from the adapters or from the intents the shadow activity recorded.
 */
package com.calnovo.app.issue

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.resources.ViewIds
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet
import com.calnovo.core.presentation.view.CalnovoToolbar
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IssuesListActivityTest {

    @get:Rule
    val backend = StubBackend()

    /** The newsstand the start chooses, kept where the app reads it. */
    @Before
    fun chooseNewsstand() = runBlocking {
        // Closed after saving so the activity opens the file through its own instance.
        val database = Room.databaseBuilder(backend.app, AppDatabase::class.java, "calnovo_app.db").build()
        NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            .run { saveAccount(findAccountByCountry("en_US")) }
        database.close()
    }

    @Test
    fun `a shop row's list shows its issues and a tapped issue opens the issue page`() {
        val intent = IssuesListActivity.getCallingIntent(backend.app, "new-issues", "New issues", "issue", 0, null, null, false)
        val activity = Robolectric.buildActivity(IssuesListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)

        // Idles only while the list is still empty, for up to 100 rounds with a real 100 ms sleep,
        // so background loads can deliver.
        repeat(100) { if (list.adapter!!.itemCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tapped issue travels as a parcelable IssueView under "ISSUE_VIEW", which is read
        // back to check its id.
        val issuePage = shadowOf(activity).nextStartedActivity
        assertEquals("com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity", issuePage.component!!.className)
        assertEquals(1150, issuePage.getParcelableExtra<IssueView>("ISSUE_VIEW")!!.issueId)
        // An adapter given no list yet empties as well (a reload before the first page).
        IssueListAdapter(activity, null, "new-issues").clearDataSet()
    }

    @Test
    fun `the filter dialog narrows a campaign's list to the chosen category`() {
        val intent = CampaignIssueListActivity.getCallingIntent(backend.app, "AUTUMN24", "Autumn reading list")
        val activity = Robolectric.buildActivity(CampaignIssueListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)
        // settle returns without failing, so the count is asserted right after.
        settle { list.adapter!!.itemCount > 0 }
        assertEquals(3, list.adapter!!.itemCount)

        // Triggers the toolbar menu item with id 0; the next line finds FilterDialogFragment under
        // its TAG, so this is what opens it.
        activity.findViewById<CalnovoToolbar>(ViewIds.toolbar_issue_list_id).menu.performIdentifierAction(0, 0)
        val dialog = activity.supportFragmentManager.findFragmentByTag(FilterDialogFragment.TAG)!!.requireView()
        val menu = dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_menu)
        // The dialog's menu list binds after its view exists, so the first row is waited for
        // before it is tapped to open the category options.
        settle { menu?.findViewHolderForAdapterPosition(0) != null }
        menu!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_items) != null }
        // Options are matched by their RadioButton's text, and the one reading "Science" is
        // tapped.
        val categories = dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_items)!!
        (0 until categories.adapter!!.itemCount).map { categories.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(ViewIds.filter_option)!! }
            .first { it.text == "Science" }.performClick()
        // Picking an option closes the options list, and the apply button is only pressed after
        // that.
        settle { dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_items) == null }
        dialog.findViewById<View>(ViewIds.apply_button)!!.performClick()

        settle { list.adapter!!.itemCount == 1 }
        assertEquals(200, (list.adapter as IssueListAdapter).getItem(0)!!.publicationId)
    }

    @Test
    fun `a category sorted as recommended ranks first the publication whose issue page was viewed`() {
        val intent = CategoryIssueListActivity.getCallingIntent(backend.app, 13, "Food & Cooking")
        val controller = Robolectric.buildActivity(CategoryIssueListActivity::class.java, intent).setup()
        var activity = controller.get()
        // Both look the views up again on each call, because the activity variable is replaced
        // when the screen is recreated.
        fun list() = activity.findViewById<RecyclerView>(ViewIds.recycler_view)
        fun order() = (0 until list().adapter!!.itemCount).map { (list().adapter as IssueListAdapter).getItem(it)!!.publicationId }
        // Opens the sort sheet through menu item 0 and, if rotate is set, recreates the activity
        // with the sheet still open. It then taps the recommended option in whichever sheet the
        // fragment manager holds at that point, and waits for the given publication order.
        fun sortRecommended(expected: List<Int>, rotate: Boolean = false) {
            activity.findViewById<CalnovoToolbar>(ViewIds.toolbar_issue_list_id).menu.performIdentifierAction(0, 0)
            shadowOf(Looper.getMainLooper()).idle()
            // Rotated with the sheet open: the sheet that comes back still sorts the list.
            if (rotate) activity = controller.recreate().get().also { shadowOf(Looper.getMainLooper()).idle() }
            activity.supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG)!!.requireView()
                .findViewById<View>(ViewIds.recommended_sort_type)!!.performClick()
            settle { order() == expected }
            assertEquals(expected, order())
        }
        settle { list().adapter!!.itemCount == 2 }
        // Nothing viewed yet: the newest cover first (the backend's own order is by name).
        sortRecommended(listOf(200, 300), rotate = true)

        // Opening the issue page for publication 300 is what the next line waits on: the backend
        // counting a recommendation event for it. After that, recommended sorting is expected to
        // put 300 ahead of 200.
        Robolectric.buildActivity(MagazineProfileActivity::class.java, MagazineProfileActivity.getCallingIntent(backend.app, IssueView(3101, 300), "Shop")).setup()
        settle { backend.server.backend().recommendationEvents(300) > 0 }
        sortRecommended(listOf(300, 200))
    }

    /**
     * Runs 100 rounds. Each round first checks done(), and only if it fails idles the main looper
     * and sleeps 100 ms, so idling resumes if the condition turns false again. It never fails by
     * itself.
     */
    private fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
}
